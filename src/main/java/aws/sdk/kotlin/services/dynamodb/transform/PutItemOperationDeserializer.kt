/*
 * Turns a PutItem HTTP response into either a PutItemResponse or a thrown DynamoDbException.
 * deserialize checks the status first: a failing status goes to throwPutItemError, which reads
 * __type and message from the JSON body, while a successful body is read into a builder by
 * deserializePutItemOperationBody. Both body readers walk the fields with findNextFieldIndex until
 * it returns null and skip any key they don't know.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.PutItemResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class PutItemOperationDeserializer : HttpDeserialize<PutItemResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): PutItemResponse {
        // throwPutItemError returns Nothing, so on a non-success status nothing below runs and the
        // body is read only by that function.
        if (!response.status.isSuccess()) throwPutItemError(context, response)

        val builder = PutItemResponse.Builder()
        // A null body is not treated as an error; the builder is then built with all of its fields
        // unset.
        val payload = response.body.readAll()
        if (payload != null) {
            deserializePutItemOperationBody(builder, payload)
        }

        return builder.build()
    }
}

/**
 * Throws the error that an unsuccessful response's body names: its code is the part of __type
 * after '#'.
 */
internal suspend fun throwPutItemError(context: ExecutionContext, response: HttpResponse): Nothing {
    var type: String? = null
    var message: String? = null
    val payload = response.body.readAll()
    // With no body, type and message both stay null and the exception carries neither.
    if (payload != null) {
        val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
        val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(TYPE_DESCRIPTOR)
            field(MESSAGE_DESCRIPTOR)
        }
        JsonDeserializer(payload).deserializeStruct(OBJ_DESCRIPTOR) {
            loop@while (true) {
                when (findNextFieldIndex()) {
                    TYPE_DESCRIPTOR.index -> type = deserializeString()
                    MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
    // substringAfter returns the whole string when there is no '#', so "Foo" stays "Foo" and
    // "ns#Foo" becomes "Foo"; a missing __type gives a null code.
    throw DynamoDbException(type?.substringAfter('#'), message)
}

private fun deserializePutItemOperationBody(builder: PutItemResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val CONSUMEDCAPACITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConsumedCapacity"))
    val ITEMCOLLECTIONMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ItemCollectionMetrics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTES_DESCRIPTOR)
        field(CONSUMEDCAPACITY_DESCRIPTOR)
        field(ITEMCOLLECTIONMETRICS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Attributes is read into a fresh map that replaces builder.attributes, and each
                // value in it is parsed by deserializeAttributeValueDocument.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, AttributeValue>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A JSON null value is consumed and its key dropped, so {"a": null, "b":
                        // {...}} yields a map holding only b.
                        val v0 = if (nextHasValue()) deserializeAttributeValueDocument(deserializer) else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // Nested structs are handed to their own document readers, which use the same
                // deserializer and so advance it past the struct.
                CONSUMEDCAPACITY_DESCRIPTOR.index -> builder.consumedCapacity = deserializeConsumedCapacityDocument(deserializer)
                ITEMCOLLECTIONMETRICS_DESCRIPTOR.index -> builder.itemCollectionMetrics = deserializeItemCollectionMetricsDocument(deserializer)
                // null means that no fields remain, which ends the loop; keys not registered in
                // OBJ_DESCRIPTOR fall to the else branch and are passed over with skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
