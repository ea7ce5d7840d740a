/*
 * Turns the HTTP response of the admin forget-device call into an AdminForgetDeviceResponse. A
 * non-success status goes to throwAdminForgetDeviceError, which never returns; a success yields an
 * empty response.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminForgetDeviceResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminForgetDeviceOperationDeserializer : HttpDeserialize<AdminForgetDeviceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminForgetDeviceResponse {
        if (!response.status.isSuccess()) {
            throwAdminForgetDeviceError(context, response)
        }

        // There are no response members, so the body is left unread and a bare builder is built.
        return AdminForgetDeviceResponse.Builder()
            .build()
    }
}

/**
 * Picks an exception deserializer by the exact error-code string. This set adds
 * InvalidUserPoolConfigurationException to the codes the enable-user call handles. Unlisted codes
 * map to null and are left to throwServiceError, which always throws.
 */
private suspend fun throwAdminForgetDeviceError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "InvalidUserPoolConfigurationException" -> InvalidUserPoolConfigurationExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "UserNotFoundException" -> UserNotFoundExceptionDeserializer()
            else -> null
        }
    }
