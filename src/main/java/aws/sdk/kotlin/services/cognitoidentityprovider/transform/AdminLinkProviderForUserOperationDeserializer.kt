/*
 * Turns the HTTP response of the admin link-provider-for-user call into an
 * AdminLinkProviderForUserResponse. A non-success status goes to
 * throwAdminLinkProviderForUserError, which never returns; a success yields an empty response.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminLinkProviderForUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminLinkProviderForUserOperationDeserializer : HttpDeserialize<AdminLinkProviderForUserResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminLinkProviderForUserResponse {
        if (!response.status.isSuccess()) {
            throwAdminLinkProviderForUserError(context, response)
        }

        // The response carries no members, so the body is not read and a bare builder is built.
        return AdminLinkProviderForUserResponse.Builder()
            .build()
    }
}

/**
 * Unlike its siblings, this mapping includes AliasExistsException and LimitExceededException. Each
 * listed code selects its own exception deserializer. Any other code maps to null, leaving
 * throwServiceError to decide what is thrown; it returns Nothing in every case.
 */
private suspend fun throwAdminLinkProviderForUserError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "AliasExistsException" -> AliasExistsExceptionDeserializer()
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "LimitExceededException" -> LimitExceededExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "UserNotFoundException" -> UserNotFoundExceptionDeserializer()
            else -> null
        }
    }
