/*
 * Turns the response of updating an identity pool into an UpdateIdentityPoolResponse or a thrown
 * service error. deserialize checks the status. Failures go to the error helper, which knows eight
 * error codes, among them ConcurrentModificationException and LimitExceededException. Successes
 * read the full body and hand it to the JSON body helper, which fills ten builder fields:
 * booleans, strings, three lists and two string maps. Nested identity-provider objects are parsed
 * by a separate document reader that shares the same JsonDeserializer, so the reader's position
 * advances through them in step with the outer struct.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityProvider
import aws.sdk.kotlin.services.cognitoidentity.model.UpdateIdentityPoolResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Stateless; a single instance can serve any number of responses.
 */
class UpdateIdentityPoolOperationDeserializer : HttpDeserialize<UpdateIdentityPoolResponse> {

    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateIdentityPoolResponse = if (!response.status.isSuccess()) {
        throwUpdateIdentityPoolError(context, response)
    } else {
        val builder = UpdateIdentityPoolResponse.Builder()
        // An absent body leaves every field on the builder unset rather than failing.
        response.body.readAll()?.let { deserializeUpdateIdentityPoolOperationBody(builder, it) }
        builder.build()
    }

}

/**
 * Codes not among the eight listed map to null and get no specific deserializer.
 */
private suspend fun throwUpdateIdentityPoolError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer()
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "LimitExceededException" -> LimitExceededExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }

/**
 * Each descriptor names the exact JSON key it matches, so a key spelled differently in the body
 * falls to skipValue and the builder field stays unset.
 */
private fun deserializeUpdateIdentityPoolOperationBody(builder: UpdateIdentityPoolResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val allowClassicFlowDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AllowClassicFlow"))
    val allowUnauthenticatedIdentitiesDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AllowUnauthenticatedIdentities"))
    val cognitoIdentityProvidersDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CognitoIdentityProviders"))
    val developerProviderNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeveloperProviderName"))
    val identityPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityPoolId"))
    val identityPoolNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityPoolName"))
    val identityPoolTagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("IdentityPoolTags"))
    val openIdConnectProviderArNsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("OpenIdConnectProviderARNs"))
    val samlProviderArNsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SamlProviderARNs"))
    val supportedLoginProvidersDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("SupportedLoginProviders"))
    // Every field read in the loop below must be registered here, or findNextFieldIndex cannot
    // report its index.
    val objDescriptor = SdkObjectDescriptor.build {
        field(allowClassicFlowDescriptor)
        field(allowUnauthenticatedIdentitiesDescriptor)
        field(cognitoIdentityProvidersDescriptor)
        field(developerProviderNameDescriptor)
        field(identityPoolIdDescriptor)
        field(identityPoolNameDescriptor)
        field(identityPoolTagsDescriptor)
        field(openIdConnectProviderArNsDescriptor)
        field(samlProviderArNsDescriptor)
        field(supportedLoginProvidersDescriptor)
    }

    // Loops until findNextFieldIndex returns null at the end of the object; a repeated key is read
    // again and its later value overwrites the earlier one on the builder.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                allowClassicFlowDescriptor.index -> builder.allowClassicFlow = deserializeBoolean()
                allowUnauthenticatedIdentitiesDescriptor.index -> builder.allowUnauthenticatedIdentities = deserializeBoolean()
                // Each non-null element is read as a nested object through the shared
                // deserializer; null elements are consumed and dropped, so [obj, null, obj] yields
                // two providers.
                cognitoIdentityProvidersDescriptor.index -> builder.cognitoIdentityProviders = deserializer.deserializeList(cognitoIdentityProvidersDescriptor) {
                    val list = mutableListOf<CognitoIdentityProvider>()
                    while (hasNextElement()) {
                        if (nextHasValue()) list.add(deserializeCognitoIdentityProviderDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                developerProviderNameDescriptor.index -> builder.developerProviderName = deserializeString()
                identityPoolIdDescriptor.index -> builder.identityPoolId = deserializeString()
                identityPoolNameDescriptor.index -> builder.identityPoolName = deserializeString()
                // Tag entries with null values are consumed and their keys left out:
                // {"env":"dev","x":null} gives {env=dev}.
                identityPoolTagsDescriptor.index -> builder.identityPoolTags = deserializer.deserializeMap(identityPoolTagsDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        if (nextHasValue()) map[key] = deserializeString() else deserializeNull()
                    }
                    map
                }
                // Null entries are skipped, so ["arn1", null, "arn2"] becomes a two-element list.
                openIdConnectProviderArNsDescriptor.index -> builder.openIdConnectProviderArNs = deserializer.deserializeList(openIdConnectProviderArNsDescriptor) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) list.add(deserializeString()) else deserializeNull()
                    }
                    list
                }
                // Same null handling as the OpenID Connect list: a null element is read past and
                // not added.
                samlProviderArNsDescriptor.index -> builder.samlProviderArNs = deserializer.deserializeList(samlProviderArNsDescriptor) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) list.add(deserializeString()) else deserializeNull()
                    }
                    list
                }
                // Null values drop their key, so a provider listed with null does not appear in
                // the resulting map.
                supportedLoginProvidersDescriptor.index -> builder.supportedLoginProviders = deserializer.deserializeMap(supportedLoginProvidersDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        if (nextHasValue()) map[key] = deserializeString() else deserializeNull()
                    }
                    map
                }
                // null from findNextFieldIndex means the object has ended; without this break the
                // loop would never stop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
