/*
 * Turns the HTTP response of the admin get-user call into an AdminGetUserResponse. deserialize
 * routes a non-success status to throwAdminGetUserError, which always throws; otherwise it reads
 * the whole body and fills a builder through deserializeAdminGetUserOperationBody. That function
 * declares one descriptor per top-level JSON member and then loops over the object. Scalars are
 * read directly, and lists are read element by element. MFA option and attribute items are read by
 * deserializeMfaOptionTypeDocument and deserializeAttributeTypeDocument on the same deserializer.
 */
package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetUserResponse
import aws.sdk.kotlin.services.cognitoidentityprovider.model.AttributeType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.CognitoIdentityProviderException
import aws.sdk.kotlin.services.cognitoidentityprovider.model.MfaOptionType
import aws.sdk.kotlin.services.cognitoidentityprovider.model.UserStatusType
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
import aws.smithy.kotlin.runtime.time.Instant

internal class AdminGetUserOperationDeserializer : HttpDeserialize<AdminGetUserResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminGetUserResponse {
        if (!response.status.isSuccess()) {
            throwAdminGetUserError(context, response)
        }

        val builder = AdminGetUserResponse.Builder()

        // A null body skips parsing, so no field is assigned on the builder before build.
        response.body.readAll()?.let { payload ->
            deserializeAdminGetUserOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Codes not listed here map to null, and the outcome is then left to throwServiceError, which is
 * also given the CognitoIdentityProviderException constructor.
 */
private suspend fun throwAdminGetUserError(context: ExecutionContext, response: HttpResponse): Nothing =
    throwServiceError(context, response, ::CognitoIdentityProviderException) { code ->
        when (code) {
            "InternalErrorException" -> InternalErrorExceptionDeserializer()
            "InvalidParameterException" -> InvalidParameterExceptionDeserializer()
            "NotAuthorizedException" -> NotAuthorizedExceptionDeserializer()
            "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
            "TooManyRequestsException" -> TooManyRequestsExceptionDeserializer()
            "UserNotFoundException" -> UserNotFoundExceptionDeserializer()
            else -> null
        }
    }

/**
 * The deserializer and all descriptors are created anew on each call, so no parsing state carries
 * over between responses.
 */
private fun deserializeAdminGetUserOperationBody(builder: AdminGetUserResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val enabledDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Enabled"))
    val mfaOptionsDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("MFAOptions"))
    val preferredMfaSettingDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PreferredMfaSetting"))
    val userAttributesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UserAttributes"))
    val userCreateDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UserCreateDate"))
    val userLastModifiedDateDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("UserLastModifiedDate"))
    val userMfaSettingListDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("UserMFASettingList"))
    val userStatusDescriptor = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("UserStatus"))
    val usernameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    // A descriptor must be registered here for findNextFieldIndex to match its JSON name. A member
    // left out would not be matched and would fall to skipValue.
    val objDescriptor = SdkObjectDescriptor.build {
        field(enabledDescriptor)
        field(mfaOptionsDescriptor)
        field(preferredMfaSettingDescriptor)
        field(userAttributesDescriptor)
        field(userCreateDateDescriptor)
        field(userLastModifiedDateDescriptor)
        field(userMfaSettingListDescriptor)
        field(userStatusDescriptor)
        field(usernameDescriptor)
    }

    // Members may arrive in any order. Null ends the loop when the object closes, and unmatched
    // members are skipped.
    deserializer.deserializeStruct(objDescriptor) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                enabledDescriptor.index -> builder.enabled = deserializeBoolean()
                // The list reader runs on the same deserializer, and each MFA option element is
                // parsed as a nested struct at the current position.
                mfaOptionsDescriptor.index -> builder.mfaOptions = deserializer.deserializeList(mfaOptionsDescriptor) {
                    val list = mutableListOf<MfaOptionType>()
                    while (hasNextElement()) {
                        // A JSON null element is consumed with deserializeNull and dropped rather
                        // than added, so [a, null, b] yields a two-element list.
                        if (nextHasValue()) list.add(deserializeMfaOptionTypeDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                preferredMfaSettingDescriptor.index -> builder.preferredMfaSetting = deserializeString()
                // The attribute list follows the same pattern: nested structs are read in order
                // and null elements are dropped.
                userAttributesDescriptor.index -> builder.userAttributes = deserializer.deserializeList(userAttributesDescriptor) {
                    val list = mutableListOf<AttributeType>()
                    while (hasNextElement()) {
                        if (nextHasValue()) list.add(deserializeAttributeTypeDocument(deserializer)) else deserializeNull()
                    }
                    list
                }
                // The timestamp is read as text and passed to Instant.fromEpochSeconds, so the
                // member is taken as seconds since the epoch. The last-modified date below is read
                // the same way.
                userCreateDateDescriptor.index -> builder.userCreateDate = Instant.fromEpochSeconds(deserializeString())
                userLastModifiedDateDescriptor.index -> builder.userLastModifiedDate = Instant.fromEpochSeconds(deserializeString())
                // This list follows the same null-dropping rule, but its elements are plain
                // strings read directly, with no nested reader.
                userMfaSettingListDescriptor.index -> builder.userMfaSettingList = deserializer.deserializeList(userMfaSettingListDescriptor) {
                    val list = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (nextHasValue()) list.add(deserializeString()) else deserializeNull()
                    }
                    list
                }
                // The status text is converted to UserStatusType through fromValue, while
                // preferredMfaSetting above stays a raw string.
                userStatusDescriptor.index -> builder.userStatus = UserStatusType.fromValue(deserializeString())
                usernameDescriptor.index -> builder.username = deserializeString()
                // Reaching the end of the object is the only exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
