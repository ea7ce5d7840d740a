/*
 * Maps the response of unlinking a developer identity to an UnlinkDeveloperIdentityResponse or a
 * thrown service error. A success status yields an empty response without reading the body. A
 * failure status goes to the error helper, which picks one of six exception deserializers by error
 * code, including ResourceConflictException, which the tagging calls do not list.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.UnlinkDeveloperIdentityResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnlinkDeveloperIdentityOperationDeserializer : HttpDeserialize<UnlinkDeveloperIdentityResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnlinkDeveloperIdentityResponse = if (!response.status.isSuccess()) {
        throwUnlinkDeveloperIdentityError(context, response)
    } else {
        // Nothing is parsed on success; the built response carries no data.
        val builder = UnlinkDeveloperIdentityResponse.Builder()
        builder.build()
    }

}

/**
 * Any code other than the six listed maps to null, leaving no specific deserializer for that
 * error.
 */
private suspend fun throwUnlinkDeveloperIdentityError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }
