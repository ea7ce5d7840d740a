/*
 * Converts a ListIdentities HTTP response into a ListIdentitiesResponse, or throws the matching
 * service exception. Non-success statuses go to throwListIdentitiesError, which maps the error
 * code to one of five exception deserializers. Success bodies are read in full and parsed as a
 * JSON object carrying the identity list, the pool id and the next-page token. Each list element
 * is parsed by deserializeIdentityDescriptionDocument using the same deserializer.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.IdentityDescription
import aws.sdk.kotlin.services.cognitoidentity.model.ListIdentitiesResponse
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

class ListIdentitiesOperationDeserializer : HttpDeserialize<ListIdentitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentitiesResponse {
        // This check comes first because throwListIdentitiesError returns Nothing, so body parsing
        // is reached only on a success status.
        if (!response.status.isSuccess()) {
            throwListIdentitiesError(context, response)
        }

        val builder = ListIdentitiesResponse.Builder()
        // A null body leaves identities, identityPoolId and nextToken unset on the built response.
        response.body.readAll()?.let { deserializeListIdentitiesOperationBody(builder, it) }
        return builder.build()
    }
}

private suspend fun throwListIdentitiesError(context: ExecutionContext, response: HttpResponse): Nothing =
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

private fun deserializeListIdentitiesOperationBody(builder: ListIdentitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val identitiesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Identities"))
    val identityPoolIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityPoolId"))
    val nextTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    // Field indices come from this registration and are what findNextFieldIndex returns, which
    // lets the when below dispatch on them.
    val objDescriptor = SdkObjectDescriptor.build {
        field(identitiesDescriptor)
        field(identityPoolIdDescriptor)
        field(nextTokenDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                identitiesDescriptor.index -> builder.identities = deserializer.deserializeList(identitiesDescriptor) {
                    val list = mutableListOf<IdentityDescription>()
                    while (hasNextElement()) {
                        // Null entries are consumed and dropped, so [a, null, b] gives a
                        // two-element list, and list positions may not match the JSON array.
                        if (nextHasValue()) list.add(deserializeIdentityDescriptionDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                identityPoolIdDescriptor.index -> builder.identityPoolId = deserializeString()
                nextTokenDescriptor.index -> builder.nextToken = deserializeString()
                // A null index ends the object; unknown fields fall through to skipValue and are
                // ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
