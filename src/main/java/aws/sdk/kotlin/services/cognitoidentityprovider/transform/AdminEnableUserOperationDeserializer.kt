package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminEnableUserResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminEnableUserOperationDeserializer : HttpDeserialize<AdminEnableUserResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminEnableUserResponse {
        // Statuses that fail isSuccess go to throwAdminEnableUserError first. This response has no
        // fields, so a successful body is never read.
        if (!response.status.isSuccess()) {
            throwAdminEnableUserError(context, response)
        }

        return AdminEnableUserResponse.Builder()
            .build()
    }
}
