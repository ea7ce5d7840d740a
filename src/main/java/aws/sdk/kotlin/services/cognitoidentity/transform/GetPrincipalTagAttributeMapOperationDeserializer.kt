package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.GetPrincipalTagAttributeMapResponse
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

class GetPrincipalTagAttributeMapOperationDeserializer : HttpDeserialize<GetPrincipalTagAttributeMapResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetPrincipalTagAttributeMapResponse {
        // The status is checked before the body is read, so a failed call goes to the error path
        // instead of being parsed as this response.
        if (!response.status.isSuccess()) {
            throwGetPrincipalTagAttributeMapError(context, response)
        }

        val builder = GetPrincipalTagAttributeMapResponse.Builder()
        // With no body, nothing is parsed and the builder is built as it stands.
        response.body.readAll()?.let { deserializeGetPrincipalTagAttributeMapOperationBody(builder, it) }
        return builder.build()
    }
}

@OptIn(InternalApi::class)
private suspend fun throwGetPrincipalTagAttributeMapError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    // The type comes from the X-Amzn-ErrorType header, else the body's __type or code, without its
    // namespace prefix and ':' suffix; the message from the body.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw CognitoIdentityException("Failed to parse response as 'awsJson1_1' error", ex)
    }
    val ex = when (errorDetails.code) {
        "InternalErrorException" -> InternalErrorExceptionDeserializer().deserialize(context, wrappedResponse)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedResponse)
        "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> CognitoIdentityException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetPrincipalTagAttributeMapOperationBody(builder: GetPrincipalTagAttributeMapResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val identityPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityPoolId"))
    val identityProviderNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityProviderName"))
    val principalTagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("PrincipalTags"))
    val useDefaultsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseDefaults"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(identityPoolIdDescriptor)
        field(identityProviderNameDescriptor)
        field(principalTagsDescriptor)
        field(useDefaultsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                identityPoolIdDescriptor.index -> builder.identityPoolId = deserializeString()
                identityProviderNameDescriptor.index -> builder.identityProviderName = deserializeString()
                principalTagsDescriptor.index -> builder.principalTags = deserializer.deserializeMap(principalTagsDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        if (nextHasValue()) map[key] = deserializeString() else deserializeNull()
                    }
                    map
                }
                useDefaultsDescriptor.index -> builder.useDefaults = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
