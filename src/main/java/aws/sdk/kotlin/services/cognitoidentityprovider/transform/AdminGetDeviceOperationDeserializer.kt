/*
 * Turns the HTTP response of the admin get-device call into an AdminGetDeviceResponse. deserialize
 * checks the status first and sends failures to throwAdminGetDeviceError, which always throws.
 * Only on success does it read the whole body and pass the bytes, with a fresh builder, to
 * deserializeAdminGetDeviceOperationBody. That function walks the top-level JSON object and hands
 * its Device member to deserializeDeviceTypeDocument.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetDeviceResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.throwServiceError
import aws.smithy.kotlin.runtime.http.isSuccess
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

internal class AdminGetDeviceOperationDeserializer : HttpDeserialize<AdminGetDeviceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminGetDeviceResponse {
        if (!response.status.isSuccess()) {
            throwAdminGetDeviceError(context, response)
        }

        val builder = AdminGetDeviceResponse.Builder()

        // If readAll gives null, no parsing happens and the response is built with device left
        // unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminGetDeviceOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * UserNotFoundException is not among these codes, so it falls to the null branch like any other
 * unlisted code.
 */
private suspend fun throwAdminGetDeviceError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "InvalidUserPoolConfigurationException" -> InvalidUserPoolConfigurationExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            else -> null
        }
    }

private fun deserializeAdminGetDeviceOperationBody(builder: AdminGetDeviceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val deviceDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Device"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(deviceDescriptor)
    }

    // Members are read in whatever order the JSON gives them. A matching index dispatches to its
    // reader, null means the object has closed, and any other member's value is skipped, so
    // unrecognised members do not stop parsing.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The nested reader gets the same deserializer, so it consumes the whole Device
                // object from the current position before the loop looks for the next member.
                deviceDescriptor.index -> builder.device = deserializeDeviceTypeDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
