package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.UnlinkIdentityResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnlinkIdentityOperationDeserializer : HttpDeserialize<UnlinkIdentityResponse> {

    /**
     * Non-success statuses go to throwUnlinkIdentityError; on success the body is never read, so
     * the result is always built empty.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnlinkIdentityResponse = if (!response.status.isSuccess()) {
        throwUnlinkIdentityError(context, response)
    } else {
        val builder = UnlinkIdentityResponse.Builder()
        builder.build()
    }

}
