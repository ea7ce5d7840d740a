package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.SetPrincipalTagAttributeMapResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class SetPrincipalTagAttributeMapOperationDeserializer : HttpDeserialize<SetPrincipalTagAttributeMapResponse> {

    /**
     * Only success statuses are parsed as a result; any other status is handed to
     * throwSetPrincipalTagAttributeMapError with the context.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): SetPrincipalTagAttributeMapResponse = if (!response.status.isSuccess()) {
        throwSetPrincipalTagAttributeMapError(context, response)
    } else {
        val builder = SetPrincipalTagAttributeMapResponse.Builder()
        // A null body skips parsing, so the built response keeps every field unset.
        response.body.readAll()?.let { deserializeSetPrincipalTagAttributeMapOperationBody(builder, it) }
        builder.build()
    }

}
