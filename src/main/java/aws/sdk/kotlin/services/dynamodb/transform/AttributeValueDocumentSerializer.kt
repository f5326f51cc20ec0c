/*
 * Mirrors the attribute reader: it builds the same ten descriptors, registers them in the same
 * order, opens one struct and writes the single field that matches input's runtime variant. Nested
 * L and M values wrap each child with asSdkSerializable and this function, so deep values are
 * written by recursion inside the parent's list or map. SdkUnknown is the only variant that is not
 * written.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import java.util.Base64

/**
 * Writes one attribute value as a JSON object with a single key, its type; binary values are
 * written as base64 text, and lists and maps nest through this same function.
 */
fun serializeAttributeValueDocument(serializer: Serializer, input: AttributeValue) {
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

    // Registered in the same order as in deserializeAttributeValueDocument, so both sides describe
    // one object shape.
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

    // Exactly one branch runs per call, so the struct gets exactly one key. The when lists every
    // variant of the sealed class, SdkUnknown included.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is AttributeValue.B -> field(B_DESCRIPTOR, Base64.getEncoder().encodeToString(input.value))
            is AttributeValue.Bool -> field(BOOL_DESCRIPTOR, input.value)
            is AttributeValue.Bs -> listField(BS_DESCRIPTOR) {
                // BS elements are encoded one by one with the same base64 encoder as B, so a list
                // of two arrays gives two strings.
                for (el0 in input.value) serializeString(Base64.getEncoder().encodeToString(el0))
            }
            is AttributeValue.L -> listField(L_DESCRIPTOR) {
                // Each element becomes its own single-key type object by calling back into this
                // function.
                for (el0 in input.value) serializeSdkSerializable(asSdkSerializable(el0, ::serializeAttributeValueDocument))
            }
            is AttributeValue.M -> mapField(M_DESCRIPTOR) {
                // Map keys are written as given, in the map's iteration order. Each value recurses
                // the same way an L element does.
                for ((key, value) in input.value) entry(key, asSdkSerializable(value, ::serializeAttributeValueDocument))
            }
            is AttributeValue.N -> field(N_DESCRIPTOR, input.value)
            is AttributeValue.Ns -> listField(NS_DESCRIPTOR) {
                // NS elements stay text, as N does, so their digits are written unchanged.
                for (el0 in input.value) serializeString(el0)
            }
            is AttributeValue.Null -> field(NULL_DESCRIPTOR, input.value)
            is AttributeValue.S -> field(S_DESCRIPTOR, input.value)
            is AttributeValue.Ss -> listField(SS_DESCRIPTOR) {
                for (el0 in input.value) serializeString(el0)
            }
            // A type read from a response but unknown here has nothing to write back.
            AttributeValue.SdkUnknown -> throw IllegalArgumentException("an SdkUnknown attribute value can't be serialized")
        }
    }
}
