/*
 * Converts a ListIdentityPools HTTP response into a ListIdentityPoolsResponse, or throws a service
 * exception. A non-success status goes to throwListIdentityPoolsError, which selects an exception
 * deserializer from the error code. Otherwise the body is read whole and parsed as a JSON object
 * with a pool list and a next-page token. Each pool entry is handed to
 * deserializeIdentityPoolShortDescriptionDocument using the same deserializer.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.IdentityPoolShortDescription
import aws.sdk.kotlin.services.cognitoidentity.model.ListIdentityPoolsResponse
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
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListIdentityPoolsOperationDeserializer : HttpDeserialize<ListIdentityPoolsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentityPoolsResponse {
        // The throw function returns Nothing, so on an error status no builder is created and the
        // body is never parsed as a response.
        if (!response.status.isSuccess()) {
            throwListIdentityPoolsError(context, response)
        }

        val builder = ListIdentityPoolsResponse.Builder()
        // When readAll gives null, identityPools and nextToken stay unset on the result.
        response.body.readAll()?.let { deserializeListIdentityPoolsOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListIdentityPoolsError(context: ExecutionContext, response: HttpResponse): Nothing =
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

private fun deserializeListIdentityPoolsOperationBody(builder: ListIdentityPoolsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val identityPoolsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("IdentityPools"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // Registration order assigns the indices that findNextFieldIndex returns and that the when
    // branches compare against.
    val objDescriptor = SdkObjectDescriptor.build {
        field(identityPoolsDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                identityPoolsDescriptor.index -> builder.identityPools = deserializer.deserializeList(identityPoolsDescriptor) {
                    val list = mutableListOf<IdentityPoolShortDescription>()
                    while (hasNextElement()) {
                        // A JSON null element is read and discarded, so [p1, null, p2] becomes a
                        // list of two.
                        if (nextHasValue()) list.add(deserializeIdentityPoolShortDescriptionDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // Null from findNextFieldIndex means the object is done; fields not registered
                // above are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
