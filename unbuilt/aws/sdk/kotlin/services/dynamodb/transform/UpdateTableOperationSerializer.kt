/*
 * Builds the JSON request body for a DynamoDB UpdateTable call from an UpdateTableRequest. It
 * declares one field descriptor per request member and gathers them into an object descriptor. It
 * then opens a struct on a JsonSerializer, writes each member that is set, closes the struct and
 * returns the bytes. Nested structures and list elements are passed to the serialize...Document
 * functions it references. Members left null are left out of the output rather than written as
 * null.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.UpdateTableRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateTableOperationBody(context: ExecutionContext, input: UpdateTableRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON member name with its serial kind, which tells the serializer
    // whether to expect a list, a nested struct or a plain string.
    val ATTRIBUTEDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AttributeDefinitions"))
    val BILLINGMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BillingMode"))
    val GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("GlobalSecondaryIndexUpdates"))
    val PROVISIONEDTHROUGHPUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ProvisionedThroughput"))
    val REPLICAUPDATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ReplicaUpdates"))
    val SSESPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SSESpecification"))
    val STREAMSPECIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StreamSpecification"))
    val TABLECLASS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableClass"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    // OBJ_DESCRIPTOR collects all nine field descriptors, so beginStruct is given the full shape
    // of the top-level object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ATTRIBUTEDEFINITIONS_DESCRIPTOR)
        field(BILLINGMODE_DESCRIPTOR)
        field(GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR)
        field(PROVISIONEDTHROUGHPUT_DESCRIPTOR)
        field(REPLICAUPDATES_DESCRIPTOR)
        field(SSESPECIFICATION_DESCRIPTOR)
        field(STREAMSPECIFICATION_DESCRIPTOR)
        field(TABLECLASS_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }
    // Every field write below must fall between beginStruct and endStruct, since they all target
    // this one open object.
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    if (input.attributeDefinitions != null) {
        // asSdkSerializable wraps each element so that its document serializer writes it as a
        // nested object inside the array. An empty list still writes the key with an empty array,
        // because only null is skipped.
        struct.listField(ATTRIBUTEDEFINITIONS_DESCRIPTOR) {
            input.attributeDefinitions.forEach {
                serializeSdkSerializable(asSdkSerializable(it, ::serializeAttributeDefinitionDocument))
            }
        }
    }
    // An enum member is written through its value string, so the JSON carries that string rather
    // than the Kotlin constant name.
    input.billingMode?.let { struct.field(BILLINGMODE_DESCRIPTOR, it.value)
    }

    if (input.globalSecondaryIndexUpdates != null) {
        struct.listField(GLOBALSECONDARYINDEXUPDATES_DESCRIPTOR) {
            input.globalSecondaryIndexUpdates.forEach {
                serializeSdkSerializable(asSdkSerializable(it, ::serializeGlobalSecondaryIndexUpdateDocument))
            }
        }
    }
    if (input.provisionedThroughput != null) {
        // This overload of field takes a function that writes the nested ProvisionedThroughput
        // object's own members.
        struct.field(PROVISIONEDTHROUGHPUT_DESCRIPTOR, input.provisionedThroughput, ::serializeProvisionedThroughputDocument)
    }

    if (input.replicaUpdates != null) {
        struct.listField(REPLICAUPDATES_DESCRIPTOR) {
            input.replicaUpdates.forEach {
                serializeSdkSerializable(asSdkSerializable(it, ::serializeReplicationGroupUpdateDocument))
            }
        }
    }
    if (input.sseSpecification != null) {
        struct.field(SSESPECIFICATION_DESCRIPTOR, input.sseSpecification, ::serializeSseSpecificationDocument)
    }

    if (input.streamSpecification != null) {
        struct.field(STREAMSPECIFICATION_DESCRIPTOR, input.streamSpecification, ::serializeStreamSpecificationDocument)
    }

    input.tableClass?.let { struct.field(TABLECLASS_DESCRIPTOR, it.value)
    }

    // TableName is a plain String and is written as given; when null the key is omitted.
    input.tableName?.let { struct.field(TABLENAME_DESCRIPTOR, it)
    }

    // endStruct must follow the last field write and precede toByteArray, so that the returned
    // bytes hold the closed object.
    struct.endStruct()
    return serializer.toByteArray()
}
