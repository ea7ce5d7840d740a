package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.UnlinkDeveloperIdentityResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UnlinkDeveloperIdentityOperationDeserializer : HttpDeserialize<UnlinkDeveloperIdentityResponse> {

    /**
     * Non-success statuses go to throwUnlinkDeveloperIdentityError; on success the body is never
     * read, so the result is always built empty.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnlinkDeveloperIdentityResponse = if (!response.status.isSuccess()) {
        throwUnlinkDeveloperIdentityError(context, response)
    } else {
        val builder = UnlinkDeveloperIdentityResponse.Builder()
        builder.build()
    }

}
