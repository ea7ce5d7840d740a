package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.ListIdentitiesResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListIdentitiesOperationDeserializer : HttpDeserialize<ListIdentitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): ListIdentitiesResponse {
        // This runs first so that an unsuccessful response reaches the error handler and is not
        // mapped onto ListIdentitiesResponse.
        if (!response.status.isSuccess()) {
            throwListIdentitiesError(context, response)
        }

        val builder = ListIdentitiesResponse.Builder()
        // A null body skips parsing, and an empty response is built.
        response.body.readAll()?.let { deserializeListIdentitiesOperationBody(builder, it) }
        return builder.build()
    }
}
