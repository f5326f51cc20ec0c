// Stand-in for the maker's serde runtime: the reading side, as the document deserializers call it.
package aws.smithy.kotlin.runtime.serde

interface Deserializer {
    /** Reads one object; the block takes its fields with findNextFieldIndex until that gives null. */
    fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T

    /** Reads one array; the block takes its elements while hasNextElement is true. */
    fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T

    /** Reads one object with free keys; the block takes its entries while hasNextEntry is true. */
    fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T
}

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeDouble(): Double
    fun deserializeBoolean(): Boolean
    fun deserializeNull(): Nothing?
}

interface FieldIterator : PrimitiveDeserializer {
    /** The index of the next field's descriptor, UNKNOWN_FIELD for a name not registered, null at the end. */
    fun findNextFieldIndex(): Int?
    fun skipValue()

    companion object {
        const val UNKNOWN_FIELD: Int = -2
    }
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

interface EntryIterator : PrimitiveDeserializer {
    fun hasNextEntry(): Boolean
    fun key(): String
    fun nextHasValue(): Boolean
}
