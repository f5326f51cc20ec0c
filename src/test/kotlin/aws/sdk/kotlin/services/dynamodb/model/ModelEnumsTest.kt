/*
 * Checks each enum's fromValue, value and toString against its wire texts through one generic
 * helper, covering both known text and unknown text.
 */
package aws.sdk.kotlin.services.dynamodb.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertSame

class ModelEnumsTest {
    private fun <T : Any> check(texts: List<String>, values: List<T>, fromValue: (String) -> T, value: (T) -> String) {
        // values() must hold exactly these variants in this order, with no unknown variant among
        // them.
        assertEquals(texts, values.map(value))
        for (text in texts) {
            val variant = fromValue(text)
            // assertSame requires fromValue to return the shared variant instance itself, not an
            // equal copy.
            assertSame(values[texts.indexOf(text)], variant)
            assertEquals(text, value(variant))
            assertEquals(text, variant.toString())
        }
        // "none" differs from "NONE" only in case, so this checks that fromValue is
        // case-sensitive. The unknown variant must keep the text exactly as given.
        val unknown = fromValue("none")
        assertEquals("SdkUnknown", unknown::class.simpleName)
        assertEquals("none", value(unknown))
        // Two unknown variants built from the same text must be equal.
        assertEquals(unknown, fromValue("none"))
    }

    @Test
    fun fromValueGivesTheVariantOfEachTextAndKeepsUnknownText() {
        check(listOf("INDEXES", "NONE", "TOTAL"), ReturnConsumedCapacity.values(), ReturnConsumedCapacity::fromValue) { it.value }
        check(listOf("NONE", "SIZE"), ReturnItemCollectionMetrics.values(), ReturnItemCollectionMetrics::fromValue) { it.value }
        check(listOf("ALL_NEW", "ALL_OLD", "NONE", "UPDATED_NEW", "UPDATED_OLD"), ReturnValue.values(), ReturnValue::fromValue) { it.value }
        check(listOf("ALL_OLD", "NONE"), ReturnValuesOnConditionCheckFailure.values(), ReturnValuesOnConditionCheckFailure::fromValue) { it.value }
        check(listOf("AES256", "KMS"), S3SseAlgorithm.values(), S3SseAlgorithm::fromValue) { it.value }
    }
}
