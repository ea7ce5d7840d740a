/*
 * Builds a NotAuthorizedException from an error response. Each operation's error mapper in this
 * package returns this deserializer for the code "NotAuthorizedException". It does not check the
 * status: it reads the whole body and, if there is one, sets only the message, which it takes from
 * deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.NotAuthorizedException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class NotAuthorizedExceptionDeserializer : HttpDeserialize<NotAuthorizedException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): NotAuthorizedException {
        val builder = NotAuthorizedException.Builder()
        val payload = response.body.readAll()
        // With no body the exception is built without a message being set.
        if (payload != null) {
            deserializeNotAuthorizedExceptionError(builder, payload)
        }
        return builder.build()
    }
}

private fun deserializeNotAuthorizedExceptionError(builder: NotAuthorizedException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
