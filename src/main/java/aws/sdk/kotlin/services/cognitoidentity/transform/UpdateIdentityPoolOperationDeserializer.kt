package aws.sdk.kotlin.services.cognitoidentity.transform

import aws.sdk.kotlin.services.cognitoidentity.model.UpdateIdentityPoolResponse
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateIdentityPoolOperationDeserializer : HttpDeserialize<UpdateIdentityPoolResponse> {

    /**
     * Only success statuses are parsed as a result; any other status is handed to
     * throwUpdateIdentityPoolError.
     */
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateIdentityPoolResponse = if (!response.status.isSuccess()) {
        throwUpdateIdentityPoolError(context, response)
    } else {
        val builder = UpdateIdentityPoolResponse.Builder()
        // When readAll returns null, parsing is skipped and the result keeps every field unset.
        response.body.readAll()?.let { deserializeUpdateIdentityPoolOperationBody(builder, it) }
        builder.build()
    }

}
