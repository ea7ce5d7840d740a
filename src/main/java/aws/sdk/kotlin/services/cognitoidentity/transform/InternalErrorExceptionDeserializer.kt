package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.InternalErrorException
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The response status is never checked here. The body alone fills the exception.
 */
class InternalErrorExceptionDeserializer : HttpDeserialize<InternalErrorException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): InternalErrorException {
        val builder = InternalErrorException.Builder()
        // A null body skips parsing, and an exception is still returned.
        response.body.readAll()?.let { deserializeInternalErrorExceptionError(builder, it) }
        return builder.build()
    }
}

private fun deserializeInternalErrorExceptionError(builder: InternalErrorException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                messageDescriptor.index -> builder.message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
