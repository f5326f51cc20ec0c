/*
 * Models a two-option setting: fromValue turns a string into AllOld, None or an SdkUnknown
 * wrapper, and value or toString returns the same string, so parsing then printing leaves any
 * input unchanged.
 */
package aws.sdk.kotlin.services.dynamodb.model

sealed class ReturnValuesOnConditionCheckFailure {
    abstract val value: String

    object AllOld : ReturnValuesOnConditionCheckFailure() {
        override val value: String = "ALL_OLD"
        override fun toString(): String = value
    }


    object None : ReturnValuesOnConditionCheckFailure() {
        override val value: String = "NONE"
        override fun toString(): String = value
    }


    data class SdkUnknown(override val value: String) : ReturnValuesOnConditionCheckFailure() {
        override fun toString(): String = value
    }
    companion object {
        /**
         * A differently cased string such as "all_old" is not matched and becomes
         * SdkUnknown("all_old").
         */
        fun fromValue(str: String): ReturnValuesOnConditionCheckFailure = when(str) {
            "ALL_OLD" -> AllOld
            "NONE" -> None
            else -> SdkUnknown(str)
        }
        fun values(): List<ReturnValuesOnConditionCheckFailure> = listOf(AllOld,None)
    }
}
