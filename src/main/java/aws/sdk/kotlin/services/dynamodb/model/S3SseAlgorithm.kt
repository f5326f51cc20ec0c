/*
 * Maps the two known algorithm strings to singletons and wraps any other string in SdkUnknown,
 * keeping its text for value and toString.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class S3SseAlgorithm {
    abstract val value: String

    object Aes256 : S3SseAlgorithm() {
        override val value: String = "AES256"
        override fun toString(): String = value
    }


    object Kms : S3SseAlgorithm() {
        override val value: String = "KMS"
        override fun toString(): String = value
    }


    data class SdkUnknown(override val value: String) : S3SseAlgorithm() {
        override fun toString(): String = value
    }
    companion object {
        fun fromValue(str: String): S3SseAlgorithm = when(str) {
            "AES256" -> Aes256
            "KMS" -> Kms
            else -> SdkUnknown(str)
        }
        /**
         * Follows declaration order; SdkUnknown is left out because it has no fixed value.
         */
        fun values(): List<S3SseAlgorithm> = listOf(Aes256,Kms)
    }
}
