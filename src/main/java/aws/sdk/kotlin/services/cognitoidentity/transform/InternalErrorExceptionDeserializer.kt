/*
 * Builds an InternalErrorException from an error response by reading the whole body and setting
 * only its message from that payload; the throw functions in the operation deserializers create
 * this class for the "InternalErrorException" error code.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.InternalErrorException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalErrorExceptionDeserializer : HttpDeserialize<InternalErrorException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalErrorException {
        val builder = InternalErrorException.Builder()
        // With no body, the exception is still built, but with no message set.
        response.body.readAll()?.let { deserializeInternalErrorExceptionError(builder, it) }
        return builder.build()
    }
}

private fun deserializeInternalErrorExceptionError(builder: InternalErrorException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
