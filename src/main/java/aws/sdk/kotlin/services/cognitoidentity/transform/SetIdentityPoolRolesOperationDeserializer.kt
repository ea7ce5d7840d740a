/*
 * Handles the response to setting an identity pool's roles. The success response carries no fields
 * here. A non-success status goes to throwSetIdentityPoolRolesError, which never returns. On
 * success the body is never read, and an empty SetIdentityPoolRolesResponse builder is built.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.SetIdentityPoolRolesResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class SetIdentityPoolRolesOperationDeserializer : HttpDeserialize<SetIdentityPoolRolesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetIdentityPoolRolesResponse {
        if (!response.status.isSuccess()) throwSetIdentityPoolRolesError(context, response)

        // This line is reached only on success, and nothing from the response is copied into the
        // builder.
        val builder = SetIdentityPoolRolesResponse.Builder()
        return builder.build()
    }
}

/**
 * This mapping has the longest code list among these operations, adding
 * ConcurrentModificationException to the codes the other operations list. Any unlisted code gives
 * null.
 */
private suspend fun throwSetIdentityPoolRolesError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer()
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }
