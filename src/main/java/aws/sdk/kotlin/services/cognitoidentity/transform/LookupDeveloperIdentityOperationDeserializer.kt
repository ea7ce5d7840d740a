package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.LookupDeveloperIdentityResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class LookupDeveloperIdentityOperationDeserializer : HttpDeserialize<LookupDeveloperIdentityResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): LookupDeveloperIdentityResponse {
        // Non-success statuses go to throwLookupDeveloperIdentityError before the body is read, so
        // error bodies never reach the success parser.
        if (!response.status.isSuccess()) throwLookupDeveloperIdentityError(context, response)

        val builder = LookupDeveloperIdentityResponse.Builder()
        val payload = response.body.readAll()
        // A null body is not treated as an error; the builder is built with no fields set.
        if (payload != null) {
            deserializeLookupDeveloperIdentityOperationBody(builder, payload)
        }
        return builder.build()
    }
}
