/*
 * Builds a ResourceNotFoundException from an error response. Every operation's error mapper in
 * this package returns this deserializer for the code "ResourceNotFoundException". It skips any
 * status check, reads the whole body and fills only the message, using deserializeErrorMessage on
 * those bytes.
 */
package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.ResourceNotFoundException
import aws.sdk.kotlin.services.deserializeErrorMessage
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        val payload = response.body.readAll()
        // An absent body leaves the message unset on the built exception.
        if (payload != null) {
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        return builder.build()
    }
}

private fun deserializeResourceNotFoundExceptionError(builder: ResourceNotFoundException.Builder, payload: ByteArray) {
    builder.message = deserializeErrorMessage(payload)
}
