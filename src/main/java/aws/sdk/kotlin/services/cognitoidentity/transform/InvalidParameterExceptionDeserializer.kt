/*
 * Builds an InvalidParameterException from an error response by reading the full body and copying
 * the message found by deserializeErrorMessage onto the builder; the operation deserializers here
 * choose it for the "InvalidParameterException" code.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.InvalidParameterException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidParameterExceptionDeserializer : HttpDeserialize<InvalidParameterException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InvalidParameterException {
        val builder = InvalidParameterException.Builder()
        // If readAll returns null, the exception is still built, with no message.
        response.body.readAll()?.let { deserializeInvalidParameterExceptionError(builder, it) }
        return builder.build()
    }
}

private fun deserializeInvalidParameterExceptionError(builder: InvalidParameterException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
