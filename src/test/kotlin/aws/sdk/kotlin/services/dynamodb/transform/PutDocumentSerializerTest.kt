/*
 * Writes a Put with serializePutDocument and compares the output with expected JSON, both parsed
 * into trees. One Put sets every property and nests every attribute variant except SdkUnknown. The
 * other sets only the table name.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.Put
import aws.sdk.kotlin.services.dynamodb.model.ReturnValuesOnConditionCheckFailure
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import kotlin.test.Test
import kotlin.test.assertEquals

class PutDocumentSerializerTest {
    private val mapper = ObjectMapper()

    private fun assertWrites(expected: String, put: Put) {
        val serializer = JsonSerializer()
        serializePutDocument(serializer, put)
        // Jackson tree equality ignores key order and whitespace, so the expected text may list
        // fields in any order and span several lines.
        assertEquals(mapper.readTree(expected), mapper.readTree(serializer.toByteArray()))
    }

    @Test
    fun writesEveryPropertyAndEveryAttributeType() {
        val put = Put.Builder().apply {
            tableName = "Music"
            // The M value holds SS, L, BOOL and NULL, and the L holds NS and BS, so recursion
            // through both maps and lists is exercised.
            item = mapOf(
                "Artist" to AttributeValue.S("Acme"),
                "Year" to AttributeValue.N("1999"),
                "Cover" to AttributeValue.B(byteArrayOf(1, 2, 3)),
                "Tags" to AttributeValue.M(mapOf(
                    "genres" to AttributeValue.Ss(listOf("rock", "pop")),
                    "tracks" to AttributeValue.L(listOf(AttributeValue.Ns(listOf("1", "2")), AttributeValue.Bs(listOf(byteArrayOf(-1))))),
                    "live" to AttributeValue.Bool(false),
                    "label" to AttributeValue.Null(true),
                )),
            )
            // The placeholders are written as given; the test checks only that the expression and
            // both maps appear as separate keys.
            conditionExpression = "attribute_not_exists(#a) OR #y < :y"
            expressionAttributeNames = mapOf("#a" to "Artist", "#y" to "Year")
            expressionAttributeValues = mapOf(":y" to AttributeValue.N("2000"))
            // The enum must be written by its wire text, ALL_OLD, not by its Kotlin name.
            returnValuesOnConditionCheckFailure = ReturnValuesOnConditionCheckFailure.AllOld
        }.build()
        // Binary values must appear as base64 text, both for B and for each BS element.
        assertWrites(
            """{"TableName":"Music",
               "Item":{"Artist":{"S":"Acme"},"Year":{"N":"1999"},"Cover":{"B":"AQID"},
                       "Tags":{"M":{"genres":{"SS":["rock","pop"]},
                                    "tracks":{"L":[{"NS":["1","2"]},{"BS":["/w=="]}]},
                                    "live":{"BOOL":false},"label":{"NULL":true}}}},
               "ConditionExpression":"attribute_not_exists(#a) OR #y < :y",
               "ExpressionAttributeNames":{"#a":"Artist","#y":"Year"},
               "ExpressionAttributeValues":{":y":{"N":"2000"}},
               "ReturnValuesOnConditionCheckFailure":"ALL_OLD"}""",
            put,
        )
        // With only tableName set, the output must have no other key, not even a key with a null
        // value.
        assertWrites("""{"TableName":"Music"}""", Put.Builder().apply { tableName = "Music" }.build())
    }
}
