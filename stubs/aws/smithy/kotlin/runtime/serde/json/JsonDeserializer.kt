// Stand-in for the maker's serde runtime: reads JSON through jackson-core's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.EntryIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

class JsonDeserializer(payload: ByteArray) : Deserializer, FieldIterator, ElementIterator, EntryIterator {
    private val parser = JsonFactory().createParser(payload)
    private var peeked = false
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    // One token of lookahead: peek reads a token that the following next hands back.
    private fun peek(): JsonToken? {
        if (!peeked) parser.nextToken()
        peeked = true
        return parser.currentToken()
    }

    private fun next(): JsonToken? = if (peeked) parser.currentToken().also { peeked = false } else parser.nextToken()

    /**
     * A mismatched token, here and in findNextFieldIndex, throws IllegalStateException through
     * check or error, whereas the runtime's JSON deserializer reports such input as a
     * DeserializationException.
     */
    private fun expect(token: JsonToken) {
        val found = next()
        check(found == token) { "expected $token but found $found" }
    }

    override fun <T> deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T {
        expect(JsonToken.START_OBJECT)
        structs.addLast(descriptor)
        try {
            return block()
        } finally {
            structs.removeLast()
        }
    }

    override fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T {
        expect(JsonToken.START_ARRAY)
        return block()
    }

    override fun <T> deserializeMap(descriptor: SdkFieldDescriptor, block: EntryIterator.() -> T): T {
        expect(JsonToken.START_OBJECT)
        return block()
    }

    override fun findNextFieldIndex(): Int? = when (next()) {
        JsonToken.END_OBJECT -> null
        JsonToken.FIELD_NAME -> structs.last().fields.firstOrNull { it.serialName == parser.currentName() }?.index
            ?: FieldIterator.UNKNOWN_FIELD
        else -> error("expected a field name at ${parser.currentLocation()}")
    }

    override fun skipValue() {
        next()
        parser.skipChildren()
    }

    // True while a value comes before the end token; at the end, that token is taken.
    private fun hasNext(end: JsonToken): Boolean {
        if (peek() != end) return true
        next()
        return false
    }

    override fun hasNextElement(): Boolean = hasNext(JsonToken.END_ARRAY)

    override fun hasNextEntry(): Boolean = hasNext(JsonToken.END_OBJECT)

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeDouble(): Double {
        next()
        return parser.doubleValue
    }

    override fun deserializeBoolean(): Boolean {
        next()
        return parser.booleanValue
    }
}
