/*
 * Turns the HTTP response of the admin enable-user call into an AdminEnableUserResponse. A
 * non-success status goes to throwAdminEnableUserError, which never returns; a success yields an
 * empty response.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminEnableUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminEnableUserOperationDeserializer : HttpDeserialize<AdminEnableUserResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminEnableUserResponse {
        if (!response.status.isSuccess()) {
            throwAdminEnableUserError(context, response)
        }

        // The response has no members to fill, so the body is never read and a bare builder is
        // built.
        return AdminEnableUserResponse.Builder()
            .build()
    }
}

/**
 * Maps the service's error code to the matching exception deserializer. Any code not listed maps
 * to null, and what is thrown then is decided inside throwServiceError. The Nothing return type
 * means control never comes back to deserialize.
 */
private suspend fun throwAdminEnableUserError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "UserNotFoundException" -> UserNotFoundExceptionDeserializer()
            else -> null
        }
    }
