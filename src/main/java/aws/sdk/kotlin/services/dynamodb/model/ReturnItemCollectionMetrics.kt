/*
 * Converts between the two known wire strings and typed objects, falling back to SdkUnknown for
 * anything else so unrecognized strings survive a round trip through value or toString.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnItemCollectionMetrics {
    abstract val value: String

    object None : ReturnItemCollectionMetrics() {
        override val value: String = "NONE"
        override fun toString(): String = value
    }


    object Size : ReturnItemCollectionMetrics() {
        override val value: String = "SIZE"
        override fun toString(): String = value
    }


    data class SdkUnknown(override val value: String) : ReturnItemCollectionMetrics() {
        override fun toString(): String = value
    }
    companion object {
        fun fromValue(str: String): ReturnItemCollectionMetrics = when(str) {
            "NONE" -> None
            "SIZE" -> Size
            else -> SdkUnknown(str)
        }
        /**
         * Lists only the known objects; SdkUnknown values are never included.
         */
        fun values(): List<ReturnItemCollectionMetrics> = listOf(None,Size)
    }
}
