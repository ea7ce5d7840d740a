/*
 * Turns an HTTP response for merging developer identities into a MergeDeveloperIdentitiesResponse.
 * A non-success status goes to throwMergeDeveloperIdentitiesError, which never returns. Otherwise
 * the whole body is read and, if present, parsed by
 * deserializeMergeDeveloperIdentitiesOperationBody. The parser keeps only the "IdentityId" string
 * from the JSON object and skips every other field, so the built response carries at most that one
 * value.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.MergeDeveloperIdentitiesResponse
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class MergeDeveloperIdentitiesOperationDeserializer : HttpDeserialize<MergeDeveloperIdentitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): MergeDeveloperIdentitiesResponse {
        // The Nothing return type means only success responses reach the builder.
        if (!response.status.isSuccess()) throwMergeDeveloperIdentitiesError(context, response)

        val builder = MergeDeveloperIdentitiesResponse.Builder()
        val payload = response.body.readAll()
        // Without a body, identityId stays as the builder started it.
        if (payload != null) {
            deserializeMergeDeveloperIdentitiesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

/**
 * Routes each listed error code to its exception deserializer; any other code gives null, so no
 * specific deserializer is chosen.
 */
private suspend fun throwMergeDeveloperIdentitiesError(context: ExecutionContext, response: HttpResponse): Nothing =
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

private fun deserializeMergeDeveloperIdentitiesOperationBody(builder: MergeDeveloperIdentitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val identityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(identityIdDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // The loop runs until findNextFieldIndex returns null. A repeated IdentityId
            // overwrites the earlier value, and unknown fields are skipped.
            when (findNextFieldIndex()) {
                identityIdDescriptor.index -> builder.identityId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
