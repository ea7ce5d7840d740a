/*
 * Turns the HTTP response of the admin list-devices call into an AdminListDevicesResponse.
 * deserialize routes a non-success status to throwAdminListDevicesError, which always throws.
 * Otherwise it reads the body and parses it with deserializeAdminListDevicesOperationBody. That
 * function fills the Devices list by reading each element through deserializeDeviceTypeDocument on
 * the shared deserializer, and copies PaginationToken as a string.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminListDevicesResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.DeviceType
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

internal class AdminListDevicesOperationDeserializer : HttpDeserialize<AdminListDevicesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminListDevicesResponse {
        if (!response.status.isSuccess()) {
            throwAdminListDevicesError(context, response)
        }

        val builder = AdminListDevicesResponse.Builder()

        // A null body skips parsing, so both devices and paginationToken stay unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminListDevicesOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * UserNotFoundException is not mapped here. Like every unlisted code, it yields null and is
 * handled by throwServiceError.
 */
private suspend fun throwAdminListDevicesError(context: ExecutionContext, response: HttpResponse): Nothing =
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

/**
 * Creates a fresh deserializer and descriptors on each call. Only the two registered members are
 * captured, and all others are skipped.
 */
private fun deserializeAdminListDevicesOperationBody(builder: AdminListDevicesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val devicesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Devices"))
    val paginationTokenDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PaginationToken"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(devicesDescriptor)
        field(paginationTokenDescriptor)
    }

    // The loop runs until findNextFieldIndex returns null at the end of the object. Unmatched
    // members go to skipValue, so extra keys do not break parsing.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                // The list reader runs on the same deserializer, and each device element is parsed
                // as a nested struct at the current position.
                devicesDescriptor.index -> builder.devices = deserializer.deserializeList(devicesDescriptor) {
                    val list = mutableListOf<DeviceType>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped, so a list of three entries with
                        // one null produces two DeviceType values.
                        if (nextHasValue()) list.add(deserializeDeviceTypeDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                // PaginationToken is copied as a string. When it is absent, the builder's field is
                // never assigned.
                paginationTokenDescriptor.index -> builder.paginationToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
