package aws.sdk.kotlin.services.cognitoidentityprovider.transform

import aws.sdk.kotlin.services.cognitoidentityprovider.model.AdminGetDeviceResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AdminGetDeviceOperationDeserializer : HttpDeserialize<AdminGetDeviceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AdminGetDeviceResponse {
        // Statuses that fail isSuccess go to throwAdminGetDeviceError before anything reads the
        // body.
        if (!response.status.isSuccess()) {
            throwAdminGetDeviceError(context, response)
        }

        val builder = AdminGetDeviceResponse.Builder()

        // A null payload skips parsing, so the response is built with every field left unset.
        response.body.readAll()?.let { payload ->
            deserializeAdminGetDeviceOperationBody(builder, payload)
        }

        return builder.build()
    }
}
