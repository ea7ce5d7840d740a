/*
 * Builds a TooManyRequestsException from an error response, filling only its message from the body
 * through the shared error-message reader.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.TooManyRequestsException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TooManyRequestsExceptionDeserializer : HttpDeserialize<TooManyRequestsException> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TooManyRequestsException {
        val builder = TooManyRequestsException.Builder()
        // With no body readAll gives null, so the exception is built with no message.
        response.body.readAll()?.let { deserializeTooManyRequestsExceptionError(builder, it) }
        return builder.build()
    }

}

private fun deserializeTooManyRequestsExceptionError(builder: TooManyRequestsException.Builder, payload: ByteArray) {
    // Only the message is taken from the payload; any other content in the body is not kept.
    builder.message = deserializeErrorMessage(payload)
}
