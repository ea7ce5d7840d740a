package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.ListIdentityPoolsResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListIdentityPoolsOperationDeserializer : HttpDeserialize<ListIdentityPoolsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentityPoolsResponse {
        // Checking the status before reading keeps an error payload from being parsed as
        // ListIdentityPoolsResponse.
        if (!response.status.isSuccess()) {
            throwListIdentityPoolsError(context, response)
        }

        val builder = ListIdentityPoolsResponse.Builder()
        // When readAll returns null, the builder is built without any parsed fields.
        response.body.readAll()?.let { deserializeListIdentityPoolsOperationBody(builder, it) }
        return builder.build()
    }
}
