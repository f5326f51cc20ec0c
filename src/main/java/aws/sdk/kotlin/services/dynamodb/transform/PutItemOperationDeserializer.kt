package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.PutItemResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class PutItemOperationDeserializer : HttpDeserialize<PutItemResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutItemResponse {
        // An unsuccessful status goes to throwPutItemError before the body is read.
        if (!response.status.isSuccess()) throwPutItemError(context, response)

        val builder = PutItemResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is built with every field left at the builder's defaults.
        if (payload != null) {
            deserializePutItemOperationBody(builder, payload)
        }

        return builder.build()
    }
}
