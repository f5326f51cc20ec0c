/*
 * Fills a ConsumedCapacity builder from one JSON object. Each registered name sets its builder
 * field; any other name is skipped together with its whole value, nested objects included. A field
 * never seen stays null, so {} gives a result with all four properties null.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.ConsumedCapacity
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the table's totals; the per-table and per-index breakdowns are skipped like any unknown
 * field.
 */
fun deserializeConsumedCapacityDocument(deserializer: Deserializer): ConsumedCapacity {
    val builder = ConsumedCapacity.Builder()
    val CAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("CapacityUnits"))
    val READCAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("ReadCapacityUnits"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))
    val WRITECAPACITYUNITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("WriteCapacityUnits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CAPACITYUNITS_DESCRIPTOR)
        field(READCAPACITYUNITS_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
        field(WRITECAPACITYUNITS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns a registered index, UNKNOWN_FIELD, or null at the end.
            // UNKNOWN_FIELD falls to else, whose skipValue consumes the entire value so the next
            // name can be read.
            when (findNextFieldIndex()) {
                // JSON integers are read as Double too, so a WriteCapacityUnits of 1 becomes 1.0.
                // A repeated name keeps its last value.
                CAPACITYUNITS_DESCRIPTOR.index -> builder.capacityUnits = deserializeDouble()
                READCAPACITYUNITS_DESCRIPTOR.index -> builder.readCapacityUnits = deserializeDouble()
                TABLENAME_DESCRIPTOR.index -> builder.tableName = deserializeString()
                WRITECAPACITYUNITS_DESCRIPTOR.index -> builder.writeCapacityUnits = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
