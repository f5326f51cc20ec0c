// Stand-in for the maker's serde runtime: field and object descriptors, as the (de)serializers call them.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { Blob, Boolean, Double, List, Map, String, Struct }

/** Extra information on a field, such as its name in one format. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** The field's position in the object descriptor that registers it; -1 until registered. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}
