/*
 * Maps a request option between its exact wire string and a typed value: each known string has one
 * singleton object, and any other string is kept in SdkUnknown, so fromValue(x).value equals x for
 * every input.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnConsumedCapacity {
    abstract val value: String

    object Indexes : ReturnConsumedCapacity() {
        override val value: String = "INDEXES"
        override fun toString(): String = value
    }


    object None : ReturnConsumedCapacity() {
        override val value: String = "NONE"
        override fun toString(): String = value
    }


    object Total : ReturnConsumedCapacity() {
        override val value: String = "TOTAL"
        override fun toString(): String = value
    }


    data class SdkUnknown(override val value: String) : ReturnConsumedCapacity() {
        override fun toString(): String = value
    }
    companion object {
        /**
         * Matching is exact and case-sensitive: "indexes" yields SdkUnknown("indexes"), not
         * Indexes.
         */
        fun fromValue(str: String): ReturnConsumedCapacity = when(str) {
            "INDEXES" -> Indexes
            "NONE" -> None
            "TOTAL" -> Total
            else -> SdkUnknown(str)
        }
        fun values(): List<ReturnConsumedCapacity> = listOf(Indexes,None,Total)
    }
}
