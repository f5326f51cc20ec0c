/*
 * Represents a five-option setting as a closed hierarchy: fromValue picks the singleton whose
 * value equals the string, value and toString give that string back, and SdkUnknown holds any
 * other string unchanged, so callers can match with when and still handle unlisted strings.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnValue {
    abstract val value: String

    object AllNew : ReturnValue() {
        override val value: String = "ALL_NEW"
        override fun toString(): String = value
    }


    object AllOld : ReturnValue() {
        override val value: String = "ALL_OLD"
        override fun toString(): String = value
    }


    object None : ReturnValue() {
        override val value: String = "NONE"
        override fun toString(): String = value
    }


    object UpdatedNew : ReturnValue() {
        override val value: String = "UPDATED_NEW"
        override fun toString(): String = value
    }


    object UpdatedOld : ReturnValue() {
        override val value: String = "UPDATED_OLD"
        override fun toString(): String = value
    }


    /**
     * A data class, so two SdkUnknown instances with the same string are equal, while known
     * options compare as singletons.
     */
    data class SdkUnknown(override val value: String) : ReturnValue() {
        override fun toString(): String = value
    }
    companion object {
        fun fromValue(str: String): ReturnValue = when(str) {
            "ALL_NEW" -> AllNew
            "ALL_OLD" -> AllOld
            "NONE" -> None
            "UPDATED_NEW" -> UpdatedNew
            "UPDATED_OLD" -> UpdatedOld
            else -> SdkUnknown(str)
        }
        fun values(): List<ReturnValue> = listOf(AllNew,AllOld,None,UpdatedNew,UpdatedOld)
    }
}
