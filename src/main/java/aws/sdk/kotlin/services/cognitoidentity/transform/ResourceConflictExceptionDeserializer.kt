/*
 * Builds a ResourceConflictException from an error response. The LookupDeveloperIdentity,
 * MergeDeveloperIdentities and SetIdentityPoolRoles error mappers return this deserializer for the
 * code "ResourceConflictException". It reads the whole body without checking the status, and sets
 * only the message, using deserializeErrorMessage.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.ResourceConflictException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceConflictExceptionDeserializer : HttpDeserialize<ResourceConflictException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceConflictException {
        val builder = ResourceConflictException.Builder()
        val payload = response.body.readAll()
        // If the body is absent, the message is never assigned and the exception is built without
        // one.
        if (payload != null) {
            deserializeResourceConflictExceptionError(builder, payload)
        }
        return builder.build()
    }
}

private fun deserializeResourceConflictExceptionError(builder: ResourceConflictException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
