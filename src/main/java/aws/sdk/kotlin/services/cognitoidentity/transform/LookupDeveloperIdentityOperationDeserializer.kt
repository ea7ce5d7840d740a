/*
 * Turns an HTTP response for a developer identity lookup into a LookupDeveloperIdentityResponse. A
 * non-success status goes to throwLookupDeveloperIdentityError, which never returns. Otherwise the
 * whole body is read and, when present, deserializeLookupDeveloperIdentityOperationBody parses it
 * into a builder. The parser reads a JSON object with three known fields: a list of developer user
 * identifiers, an identity id and a next token. Any other field is skipped.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.LookupDeveloperIdentityResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class LookupDeveloperIdentityOperationDeserializer : HttpDeserialize<LookupDeveloperIdentityResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): LookupDeveloperIdentityResponse {
        // Because the error helper's return type is Nothing, only success statuses reach the
        // builder below.
        if (!response.status.isSuccess()) throwLookupDeveloperIdentityError(context, response)

        val builder = LookupDeveloperIdentityResponse.Builder()
        val payload = response.body.readAll()
        // A missing body leaves all three builder fields as the builder set them.
        if (payload != null) {
            deserializeLookupDeveloperIdentityOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Uses the same code-to-deserializer mapping as ListTagsForResource plus
 * ResourceConflictException; unlisted codes give null.
 */
private suspend fun throwLookupDeveloperIdentityError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceConflictException" -> ResourceConflictExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }

private fun deserializeLookupDeveloperIdentityOperationBody(builder: LookupDeveloperIdentityResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call, and each one ties a JSON name to the field index
    // matched in the when below.
    val developerUserIdentifierListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DeveloperUserIdentifierList"))
    val identityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityId"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(developerUserIdentifierListDescriptor)
        field(identityIdDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                developerUserIdentifierListDescriptor.index -> builder.developerUserIdentifierList = deserializer.deserializeList(developerUserIdentifierListDescriptor) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are read and discarded, so ["u1",null,"u2"] becomes a
                        // two-element list of u1 and u2.
                        if (nextHasValue()) list.add(deserializeString()) else deserializeNull()
                    }
                    list
                }
                // Each string field is assigned every time it appears, so if a field occurs twice
                // the later value wins.
                identityIdDescriptor.index -> builder.identityId = deserializeString()
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object and leaves the labelled loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
