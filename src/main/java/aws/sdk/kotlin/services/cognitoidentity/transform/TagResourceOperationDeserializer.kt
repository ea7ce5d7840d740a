/*
 * Maps a tag-resource HTTP response to a TagResourceResponse or a thrown service error. On success
 * the body is never read and an empty response is built, since the response type has no fields to
 * fill. On failure the error helper chooses an exception deserializer from five known error codes.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.TagResourceResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class TagResourceOperationDeserializer : HttpDeserialize<TagResourceResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): TagResourceResponse = if (!response.status.isSuccess()) {
        throwTagResourceError(context, response)
    } else {
        // The builder is built with nothing set; any body on a success response is ignored.
        val builder = TagResourceResponse.Builder()
        builder.build()
    }

}

/**
 * Returns Nothing, so it ends deserialize by throwing; codes outside the five listed give null and
 * get no specific deserializer.
 */
private suspend fun throwTagResourceError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }
