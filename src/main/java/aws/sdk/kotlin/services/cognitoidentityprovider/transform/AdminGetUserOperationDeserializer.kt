package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetUserResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminGetUserOperationDeserializer : HttpDeserialize<AdminGetUserResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminGetUserResponse {
        // Statuses that fail isSuccess go to throwAdminGetUserError before anything reads the
        // body.
        if (!response.status.isSuccess()) {
            throwAdminGetUserError(context, response)
        }

        val builder = AdminGetUserResponse.Builder()

        // If readAll yields null, no parsing runs and build gets an untouched builder with all
        // fields unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminGetUserOperationBody(builder, payload)
        }

        return builder.build()
    }
}
