/*
 * Reads an ItemCollectionMetrics object with the same descriptor-and-loop pattern as the capacity
 * reader. Each value in the key map is passed to deserializeAttributeValueDocument on the same
 * deserializer, and unregistered names are skipped. A field that never appears stays null, while
 * an empty JSON map or array gives an empty collection.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.ItemCollectionMetrics
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the item collection's key and its size range; null map values and list elements are
 * dropped.
 */
fun deserializeItemCollectionMetricsDocument(deserializer: Deserializer): ItemCollectionMetrics {
    val builder = ItemCollectionMetrics.Builder()
    val ITEMCOLLECTIONKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("ItemCollectionKey"))
    val SIZEESTIMATERANGEGB_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SizeEstimateRangeGB"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ITEMCOLLECTIONKEY_DESCRIPTOR)
        field(SIZEESTIMATERANGEGB_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each value is a full typed attribute object. A key repeated within
                // ItemCollectionKey keeps its later value.
                ITEMCOLLECTIONKEY_DESCRIPTOR.index -> builder.itemCollectionKey = deserializer.deserializeMap(ITEMCOLLECTIONKEY_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, AttributeValue>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        val v0 = if (nextHasValue()) deserializeAttributeValueDocument(deserializer) else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                }
                // Element order is kept and JSON integers become Doubles, e.g. [0,1.0] gives [0.0,
                // 1.0].
                SIZEESTIMATERANGEGB_DESCRIPTOR.index -> builder.sizeEstimateRangeGb = deserializer.deserializeList(SIZEESTIMATERANGEGB_DESCRIPTOR) {
                    val col0 = mutableListOf<Double>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeDouble() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                }
                // null ends the object; any field left unread keeps the builder's null.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
