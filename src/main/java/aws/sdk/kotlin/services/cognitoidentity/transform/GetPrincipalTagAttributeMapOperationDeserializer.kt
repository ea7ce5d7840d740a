package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.GetPrincipalTagAttributeMapResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetPrincipalTagAttributeMapOperationDeserializer : HttpDeserialize<GetPrincipalTagAttributeMapResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetPrincipalTagAttributeMapResponse {
        // The status is checked before the body is read, so a failed call goes to the error path
        // instead of being parsed as this response.
        if (!response.status.isSuccess()) {
            throwGetPrincipalTagAttributeMapError(context, response)
        }

        val builder = GetPrincipalTagAttributeMapResponse.Builder()
        // With no body, nothing is parsed and the builder is built as it stands.
        response.body.readAll()?.let { deserializeGetPrincipalTagAttributeMapOperationBody(builder, it) }
        return builder.build()
    }
}
