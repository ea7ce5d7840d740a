package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.MergeDeveloperIdentitiesResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class MergeDeveloperIdentitiesOperationDeserializer : HttpDeserialize<MergeDeveloperIdentitiesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): MergeDeveloperIdentitiesResponse {
        // Non-success statuses go to throwMergeDeveloperIdentitiesError before the body is read,
        // so error bodies never reach the success parser.
        if (!response.status.isSuccess()) throwMergeDeveloperIdentitiesError(context, response)

        val builder = MergeDeveloperIdentitiesResponse.Builder()
        val payload = response.body.readAll()
        // A null body is not treated as an error; the builder is built with no fields set.
        if (payload != null) {
            deserializeMergeDeveloperIdentitiesOperationBody(builder, payload)
        }
        return builder.build()
    }
}
