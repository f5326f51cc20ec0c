/*
 * Turns one JSON attribute object into an AttributeValue by walking its fields with a struct
 * reader and mapping each known type key to its variant. The descriptors are created and
 * registered fresh on every call, and registration order fixes the indexes that the field loop
 * matches against. Lists and maps of attribute values recurse into this same function on the same
 * deserializer, so nesting depth follows the input. The ItemCollectionMetrics reader uses it for
 * each value of its key map.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import java.util.Base64

/**
 * Reads one attribute value, a JSON object keyed by its type. If the object names more than one
 * known type the later wins; one with no known type gives SdkUnknown.
 */
fun deserializeAttributeValueDocument(deserializer: Deserializer): AttributeValue {
    // Holds the latest variant read. It stays null when no known key appears, e.g. for {} or
    // {"X":1}, and then the result is SdkUnknown.
    var value: AttributeValue? = null
    val B_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("B"))
    val BOOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("BOOL"))
    val BS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("BS"))
    val L_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("L"))
    val M_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("M"))
    val N_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("N"))
    val NS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("NS"))
    val NULL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("NULL"))
    val S_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("S"))
    val SS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("SS"))
    // Registration gives the descriptors indexes 0 to 9 in this order. The when below compares
    // against these indexes, so a descriptor left unregistered keeps -1 and matches no field.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(B_DESCRIPTOR)
        field(BOOL_DESCRIPTOR)
        field(BS_DESCRIPTOR)
        field(L_DESCRIPTOR)
        field(M_DESCRIPTOR)
        field(N_DESCRIPTOR)
        field(NS_DESCRIPTOR)
        field(NULL_DESCRIPTOR)
        field(S_DESCRIPTOR)
        field(SS_DESCRIPTOR)
    }

    // The block asks for field indexes until it gets null. Each known branch's result is assigned
    // to value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Every branch except null yields a value. The else branch yields the current one, so
            // an unknown key such as X is skipped without clearing a type read before it:
            // {"X":{...},"BS":[...]} still gives Bs.
            value = when (findNextFieldIndex()) {
                // B arrives as base64 text and goes through the basic decoder. Text that isn't
                // valid base64 makes the decoder throw IllegalArgumentException.
                B_DESCRIPTOR.index -> AttributeValue.B(Base64.getDecoder().decode(deserializeString()))
                BOOL_DESCRIPTOR.index -> AttributeValue.Bool(deserializeBoolean())
                // The element loops drop JSON nulls: deserializeNull consumes the null so the
                // reader moves past it, and continue skips the add. For example, ["AQI=",null]
                // gives a one-element list.
                BS_DESCRIPTOR.index -> AttributeValue.Bs(deserializer.deserializeList(BS_DESCRIPTOR) {
                    val col0 = mutableListOf<ByteArray>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) Base64.getDecoder().decode(deserializeString()) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                })
                L_DESCRIPTOR.index -> AttributeValue.L(deserializer.deserializeList(L_DESCRIPTOR) {
                    val col0 = mutableListOf<AttributeValue>()
                    while (hasNextElement()) {
                        // Each L element is a full typed attribute object, read by recursing with
                        // the outer deserializer.
                        val el0 = if (nextHasValue()) deserializeAttributeValueDocument(deserializer) else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                })
                M_DESCRIPTOR.index -> AttributeValue.M(deserializer.deserializeMap(M_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, AttributeValue>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // A repeated key in M keeps its later value, and a key whose value is null
                        // is left out of the map.
                        val v0 = if (nextHasValue()) deserializeAttributeValueDocument(deserializer) else { deserializeNull(); continue }
                        map0[k0] = v0
                    }
                    map0
                })
                N_DESCRIPTOR.index -> AttributeValue.N(deserializeString())
                NS_DESCRIPTOR.index -> AttributeValue.Ns(deserializer.deserializeList(NS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                })
                NULL_DESCRIPTOR.index -> AttributeValue.Null(deserializeBoolean())
                S_DESCRIPTOR.index -> AttributeValue.S(deserializeString())
                SS_DESCRIPTOR.index -> AttributeValue.Ss(deserializer.deserializeList(SS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else { deserializeNull(); continue }
                        col0.add(el0)
                    }
                    col0
                })
                // null means the object has ended.
                null -> break@loop
                else -> { skipValue(); value }
            }
        }
    }
    return value ?: AttributeValue.SdkUnknown
}
