/*
 * Builds an InvalidIdentityPoolConfigurationException from an HTTP response: the whole body is
 * read, and deserializeErrorMessage extracts the message, which is the only field set on the
 * builder.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.InvalidIdentityPoolConfigurationException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidIdentityPoolConfigurationExceptionDeserializer :
    HttpDeserialize<InvalidIdentityPoolConfigurationException> {
    override suspend fun deserialize(
        context: ExecutionContext,
        response: HttpResponse,
    ): InvalidIdentityPoolConfigurationException {
        val builder = InvalidIdentityPoolConfigurationException.Builder()
        // A null body skips parsing, so build() still returns an exception, just without a
        // message.
        response.body.readAll()?.let { deserializeInvalidIdentityPoolConfigurationExceptionError(builder, it) }
        return builder.build()
    }
}

/**
 * The payload is handed whole to deserializeErrorMessage; no other field is read from it.
 */
private fun deserializeInvalidIdentityPoolConfigurationExceptionError(builder: InvalidIdentityPoolConfigurationException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
