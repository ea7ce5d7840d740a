/*
 * Turns the HTTP response of the admin initiate-auth call into an AdminInitiateAuthResponse. A
 * non-success status goes to throwAdminInitiateAuthError, which always throws. On success the
 * whole body is read and parsed by deserializeAdminInitiateAuthOperationBody into a fresh builder.
 * The parser fills whichever of four top-level members appear: a nested authentication result, a
 * challenge name, a string map of challenge parameters and a session string. Members that are
 * absent stay unset.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminInitiateAuthResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ChallengeNameType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class AdminInitiateAuthOperationDeserializer : HttpDeserialize<AdminInitiateAuthResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminInitiateAuthResponse {
        if (!response.status.isSuccess()) {
            throwAdminInitiateAuthError(context, response)
        }

        val builder = AdminInitiateAuthResponse.Builder()

        // If readAll returns null, the builder is built with all four members unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminInitiateAuthOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Matching is on the service's exact code spelling, so "MFAMethodNotFoundException" maps to
 * MfaMethodNotFoundExceptionDeserializer despite the different casing of the class name. Unlisted
 * codes map to null and are left to throwServiceError.
 */
private suspend fun throwAdminInitiateAuthError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidLambdaResponseException" -> InvalidLambdaResponseExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "InvalidSmsRoleAccessPolicyException" -> InvalidSmsRoleAccessPolicyExceptionDeserializer()
            "InvalidSmsRoleTrustRelationshipException" -> InvalidSmsRoleTrustRelationshipExceptionDeserializer()
            "InvalidUserPoolConfigurationException" -> InvalidUserPoolConfigurationExceptionDeserializer()
            "MFAMethodNotFoundException" -> MfaMethodNotFoundExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "PasswordResetRequiredException" -> PasswordResetRequiredExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "UnexpectedLambdaException" -> UnexpectedLambdaExceptionDeserializer()
            "UserLambdaValidationException" -> UserLambdaValidationExceptionDeserializer()
            "UserNotConfirmedException" -> UserNotConfirmedExceptionDeserializer()
            "UserNotFoundException" -> UserNotFoundExceptionDeserializer()
            else -> null
        }
    }

/**
 * Builds a new JsonDeserializer over the payload and registers four descriptors, so
 * findNextFieldIndex can match the member names.
 */
private fun deserializeAdminInitiateAuthOperationBody(builder: AdminInitiateAuthResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val authenticationResultDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AuthenticationResult"))
    val challengeNameDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ChallengeName"))
    val challengeParametersDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ChallengeParameters"))
    val sessionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Session"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(authenticationResultDescriptor)
        field(challengeNameDescriptor)
        field(challengeParametersDescriptor)
        field(sessionDescriptor)
    }

    // Each pass handles one member. Null ends the loop at the close of the object, and unknown
    // members are skipped.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested struct is read by deserializeAuthenticationResultTypeDocument from
                // the same deserializer, which moves past the whole object before the loop
                // continues.
                authenticationResultDescriptor.index -> builder.authenticationResult = deserializeAuthenticationResultTypeDocument(deserializer)
                // ChallengeName is read as text and converted by ChallengeNameType.fromValue.
                challengeNameDescriptor.index -> builder.challengeName = ChallengeNameType.fromValue(deserializeString())
                // The map is built fresh for each occurrence and replaces any earlier value
                // assigned to challengeParameters.
                challengeParametersDescriptor.index -> builder.challengeParameters = deserializer.deserializeMap(challengeParametersDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        // The key is read before the value check, so a null value is consumed and
                        // its key left out: {"A":"x","B":null} yields a one-entry map of A to x.
                        if (nextHasValue()) map[key] = deserializeString() else deserializeNull()
                    }
                    map
                }
                sessionDescriptor.index -> builder.session = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
