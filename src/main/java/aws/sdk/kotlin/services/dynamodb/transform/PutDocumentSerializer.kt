/*
 * Writes a Put request element as a JSON object through the given Serializer. The field
 * descriptors and the object descriptor are rebuilt on each call and passed to serializeStruct,
 * whose block writes each non-null property of input. AttributeValue map values are handed to
 * serializeAttributeValueDocument, while string maps and scalar strings are written directly.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.Put
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializePutDocument(serializer: Serializer, input: Put) {
    // Each descriptor pairs a serial kind with the JSON key it is written under; the same instance
    // must be registered in OBJ_DESCRIPTOR and used in the field or mapField call below so the two
    // match.
    val CONDITIONEXPRESSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConditionExpression"))
    val EXPRESSIONATTRIBUTENAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeNames"))
    val EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ExpressionAttributeValues"))
    val ITEM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Item"))
    val RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ReturnValuesOnConditionCheckFailure"))
    val TABLENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TableName"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONDITIONEXPRESSION_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR)
        field(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR)
        field(ITEM_DESCRIPTOR)
        field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR)
        field(TABLENAME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Absent properties are skipped rather than written as null, so a Put with only tableName
        // set yields just {"TableName": ...}.
        if (input.item != null) {
            mapField(ITEM_DESCRIPTOR) {
                val map = input.item!!
                for ((key, value) in map) {
                    // Each AttributeValue is wrapped so that the serializer calls
                    // serializeAttributeValueDocument for it, writing it as a nested value under
                    // its key.
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }

        input.tableName?.let { field(TABLENAME_DESCRIPTOR, it) }

        input.conditionExpression?.let { field(CONDITIONEXPRESSION_DESCRIPTOR, it) }

        if (input.expressionAttributeNames != null) {
            mapField(EXPRESSIONATTRIBUTENAMES_DESCRIPTOR) {
                val map = input.expressionAttributeNames!!
                for ((key, value) in map) {
                    // Values in the names map are plain strings and are written as they are.
                    entry(key, value)
                }
            }
        }

        if (input.expressionAttributeValues != null) {
            mapField(EXPRESSIONATTRIBUTEVALUES_DESCRIPTOR) {
                val map = input.expressionAttributeValues!!
                for ((key, value) in map) {
                    entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
                }
            }
        }

        // The enum-like value is written as its string form taken from value, not as the Kotlin
        // object.
        input.returnValuesOnConditionCheckFailure?.let { field(RETURNVALUESONCONDITIONCHECKFAILURE_DESCRIPTOR, it.value) }
    }
}
