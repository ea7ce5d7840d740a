/*
 * Turns an HTTP response for listing a resource's tags into a ListTagsForResourceResponse.
 * deserialize sends any non-success status to throwListTagsForResourceError, which never returns.
 * Otherwise it reads the whole body and, if there is one, passes the bytes to
 * deserializeListTagsForResourceOperationBody to fill a builder. That parser reads a JSON object
 * and keeps only the "Tags" field, as a string-to-string map; every other field is skipped.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class ListTagsForResourceOperationDeserializer : HttpDeserialize<ListTagsForResourceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListTagsForResourceResponse {
        // The error helper returns Nothing, so only success statuses get past this line.
        if (!response.status.isSuccess()) throwListTagsForResourceError(context, response)

        val builder = ListTagsForResourceResponse.Builder()
        val payload = response.body.readAll()
        // With no body the builder is built untouched, so tags keeps whatever value the builder
        // starts with.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Maps the error code to a deserializer for the matching modeled exception; codes not listed give
 * null, so no specific deserializer is chosen for them.
 */
private suspend fun throwListTagsForResourceError(context: ExecutionContext, response: HttpResponse): Nothing =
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

private fun deserializeListTagsForResourceOperationBody(builder: ListTagsForResourceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val tagsDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Tags"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(tagsDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex yields a known field's index, or null at the end of the object;
        // unknown fields go to skipValue so the loop moves past them.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                tagsDescriptor.index -> builder.tags = deserializer.deserializeMap(tagsDescriptor) {
                    val map = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key = key()
                        // Null entries are consumed but dropped, so {"a":"1","b":null} gives a map
                        // holding only a=1.
                        if (nextHasValue()) map[key] = deserializeString() else deserializeNull()
                    }
                    map
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
