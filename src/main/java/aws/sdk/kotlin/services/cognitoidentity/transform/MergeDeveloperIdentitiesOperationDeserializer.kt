package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.CognitoIdentityException
import aws.sdk.kotlin.services.cognitoidentity.model.MergeDeveloperIdentitiesResponse
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
        // Non-success statuses go to throwMergeDeveloperIdentitiesError before the body is read,
        // so error bodies never reach the success parser.
        if (!response.status.isSuccess()) throwMergeDeveloperIdentitiesError(context, response)

        val builder = MergeDeveloperIdentitiesResponse.Builder()
        val payload = response.body.readAll()
        // A null body is not treated as an error; the builder is built with no fields set.
        if (payload != null) {
            deserializeMergeDeveloperIdentitiesOperationBody(builder, payload)
        }
        return builder.build()
    }
}

@OptIn(InternalApi::class)
private suspend fun throwMergeDeveloperIdentitiesError(context: ExecutionContext, response: HttpResponse): Nothing {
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
        "ResourceConflictException" -> ResourceConflictExceptionDeserializer().deserialize(context, wrappedResponse)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> CognitoIdentityException(errorDetails.message)
    }
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeMergeDeveloperIdentitiesOperationBody(builder: MergeDeveloperIdentitiesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val identityIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IdentityId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(identityIdDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                identityIdDescriptor.index -> builder.identityId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
