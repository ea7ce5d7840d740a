package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminInitiateAuthResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.ChallengeNameType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
        // Statuses that fail isSuccess go to throwAdminInitiateAuthError, so the body parser only
        // sees success payloads.
        if (!response.status.isSuccess()) {
            throwAdminInitiateAuthError(context, response)
        }

        val builder = AdminInitiateAuthResponse.Builder()

        // A null payload skips deserializeAdminInitiateAuthOperationBody, so build sees an
        // untouched builder with all fields unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminInitiateAuthOperationBody(builder, payload)
        }

        return builder.build()
    }
}

@OptIn(InternalApi::class)
private suspend fun throwAdminInitiateAuthError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // The type comes from the X-Amzn-ErrorType header, else the body's __type or code, without its
    // namespace prefix and ':' suffix; the message from the body.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw CognitoIdentityProviderException("Failed to parse response as 'awsJson1_1' error", ex)
    }
    val ex = when (errorDetails.code) {
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidLambdaResponseException" -> InvalidLambdaResponseExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidSmsRoleAccessPolicyException" -> InvalidSmsRoleAccessPolicyExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidSmsRoleTrustRelationshipException" -> InvalidSmsRoleTrustRelationshipExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidUserPoolConfigurationException" -> InvalidUserPoolConfigurationExceptionDeserializer().deserialize(context, wrappedResponse)
        "MFAMethodNotFoundException" -> MfaMethodNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedResponse)
        "PasswordResetRequiredException" -> PasswordResetRequiredExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        "UnexpectedLambdaException" -> UnexpectedLambdaExceptionDeserializer().deserialize(context, wrappedResponse)
        "UserLambdaValidationException" -> UserLambdaValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        "UserNotConfirmedException" -> UserNotConfirmedExceptionDeserializer().deserialize(context, wrappedResponse)
        "UserNotFoundException" -> UserNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> CognitoIdentityProviderException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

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

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                authenticationResultDescriptor.index -> builder.authenticationResult = deserializeAuthenticationResultTypeDocument(deserializer)
                challengeNameDescriptor.index -> builder.challengeName = ChallengeNameType.fromValue(deserializeString())
                challengeParametersDescriptor.index -> builder.challengeParameters = deserializer.deserializeMap(challengeParametersDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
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
