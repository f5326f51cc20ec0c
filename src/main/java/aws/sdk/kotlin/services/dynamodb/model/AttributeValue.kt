package aws.sdk.kotlin.services.dynamodb.model

/**
 * One attribute's value; the variant names its type on the wire. Numbers are kept as their text.
 */
sealed class AttributeValue {
    data class B(val value: ByteArray) : AttributeValue()

    data class Bool(val value: Boolean) : AttributeValue()

    data class Bs(val value: List<ByteArray>) : AttributeValue()

    data class L(val value: List<AttributeValue>) : AttributeValue()

    data class M(val value: Map<String, AttributeValue>) : AttributeValue()

    data class N(val value: String) : AttributeValue()

    data class Ns(val value: List<String>) : AttributeValue()

    data class Null(val value: Boolean) : AttributeValue()

    data class S(val value: String) : AttributeValue()

    data class Ss(val value: List<String>) : AttributeValue()

    /**
     * A value whose type has no variant here, so a newer type still parses.
     */
    object SdkUnknown : AttributeValue()
}
