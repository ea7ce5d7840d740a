/*
 * Turns the HTTP response of the principal-tag attribute mapping call into either a
 * SetPrincipalTagAttributeMapResponse or a thrown service error. deserialize checks the status
 * first. A non-success status goes to the error helper, which picks an exception deserializer by
 * the service's error code. A success status reads the whole body, and when there is one, the JSON
 * body helper copies the four known fields into a builder before it is built. Fields missing from
 * the body stay unset on the builder.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.SetPrincipalTagAttributeMapResponse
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

class SetPrincipalTagAttributeMapOperationDeserializer : HttpDeserialize<SetPrincipalTagAttributeMapResponse> {

    /**
     * The status check must come first: an error body has a different shape and must not reach the
     * success field parser.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetPrincipalTagAttributeMapResponse = if (!response.status.isSuccess()) {
        throwSetPrincipalTagAttributeMapError(context, response)
    } else {
        val builder = SetPrincipalTagAttributeMapResponse.Builder()
        // readAll yields null when there is no body, so the let is skipped and a response with
        // every field unset is built.
        response.body.readAll()?.let { deserializeSetPrincipalTagAttributeMapOperationBody(builder, it) }
        builder.build()
    }

}

/**
 * Declared as returning Nothing, so the if-branch in deserialize type-checks without a value;
 * codes not listed map to null, so no specific deserializer is offered for them.
 */
private suspend fun throwSetPrincipalTagAttributeMapError(context: ExecutionContext, response: HttpResponse): Nothing =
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

/**
 * Descriptors are rebuilt on each call; each field's index is what findNextFieldIndex returns when
 * that JSON key is met.
 */
private fun deserializeSetPrincipalTagAttributeMapOperationBody(builder: SetPrincipalTagAttributeMapResponse.Builder, payload: ByteArray) {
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
        // Reads keys in whatever order the body has them until findNextFieldIndex returns null;
        // unknown keys are consumed by skipValue so later fields still line up.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                identityPoolIdDescriptor.index -> builder.identityPoolId = deserializeString()
                identityProviderNameDescriptor.index -> builder.identityProviderName = deserializeString()
                // Null map values are consumed and their keys dropped: {"a":"x","b":null} becomes
                // {a=x}.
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
