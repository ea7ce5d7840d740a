/*
 * Maps the response of unlinking an identity to an UnlinkIdentityResponse or a thrown service
 * error. Success builds an empty response and never reads the body. Failure passes through the
 * error helper, which recognises seven error codes, the widest set among the unlink and tag calls
 * here, including ExternalServiceException and ResourceConflictException.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.UnlinkIdentityResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnlinkIdentityOperationDeserializer : HttpDeserialize<UnlinkIdentityResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnlinkIdentityResponse = if (!response.status.isSuccess()) {
        throwUnlinkIdentityError(context, response)
    } else {
        // The success body is ignored; the response type is built with no fields set.
        val builder = UnlinkIdentityResponse.Builder()
        builder.build()
    }

}

/**
 * Returns Nothing so deserialize's failure branch always throws; unlisted codes map to null.
 */
private suspend fun throwUnlinkIdentityError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "ExternalServiceException" -> ExternalServiceExceptionDeserializer()
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }
