package aws.sdk.kotlin.services

import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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
 * Throws the error that an unsuccessful response carries: the exception that [deserializerFor] gives
 * for the error's type builds it from the body, and any other type becomes the service's generic
 * exception ([serviceException]) carrying the message.
 */
@OptIn(InternalApi::class)
internal suspend fun <E : Exception> throwServiceError(
    context: ExecutionContext,
    response: HttpResponse,
    serviceException: (String?, Throwable?) -> E,
    deserializerFor: (String?) -> HttpDeserialize<out E>?,
): Nothing {
    // The body is read once into bytes, because both the error parser below and the exception
    // deserializer need it and a stream can be consumed only once.
    val payload = response.body.readAll()
    // The exception deserializer gets this response and not the original, since the original body
    // has already been read.
    val wrappedResponse = response.withPayload(payload)
    // The type comes from the X-Amzn-ErrorType header, else the body's __type or code, without its
    // namespace prefix and ':' suffix; the message from the body.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that isn't JSON, such as an HTML gateway page, ends up here as the generic
        // exception, with the parse failure as its cause.
        throw serviceException("Failed to parse response as 'awsJson1_1' error", ex)
    }
    // deserializerFor returns null for a null or unmodelled code, and then the generic exception
    // is built from the message alone.
    val ex = deserializerFor(errorDetails.code)?.deserialize(context, wrappedResponse)
        ?: serviceException(errorDetails.message, null)
    // Typed and generic exceptions both get the parsed code and the response attached as metadata.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/** The message of an error body, which each exception deserializer sets on its exception. */
internal fun deserializeErrorMessage(payload: ByteArray): String? {
    val deserializer = JsonDeserializer(payload)
    val messageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(messageDescriptor)
    }

    var message: String? = null
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            // Fields other than "message" are skipped whole, nested objects and arrays included. A
            // null index marks the end of the object.
            when (findNextFieldIndex()) {
                messageDescriptor.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A body without a "message" key gives null.
    return message
}
