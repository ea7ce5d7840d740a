package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminInitiateAuthResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminInitiateAuthOperationDeserializer : HttpDeserialize<AdminInitiateAuthResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminInitiateAuthResponse {
        // Statuses that fail isSuccess go to throwAdminInitiateAuthError, so the body parser only
        // sees success payloads.
        if (!response.status.isSuccess()) {
            throwAdminInitiateAuthError(context, response)
        }

        val builder = AdminInitiateAuthResponse.Builder()

        // A null payload skips deserializeAdminInitiateAuthOperationBody, so build sees an
        // untouched builder with all fields unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminInitiateAuthOperationBody(builder, payload)
        }

        return builder.build()
    }
}
