package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminListDevicesResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminListDevicesOperationDeserializer : HttpDeserialize<AdminListDevicesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminListDevicesResponse {
        // Statuses that fail isSuccess go to throwAdminListDevicesError, so the body parser only
        // sees success payloads.
        if (!response.status.isSuccess()) {
            throwAdminListDevicesError(context, response)
        }

        val builder = AdminListDevicesResponse.Builder()

        // A null payload skips deserializeAdminListDevicesOperationBody, so build sees an
        // untouched builder with all fields unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminListDevicesOperationBody(builder, payload)
        }

        return builder.build()
    }
}
