/*
 * Feeds in-memory responses to PutItemOperationDeserializer and checks the resulting
 * PutItemResponse. The cases are a full success body, an empty one, one with duplicate, unknown
 * and null parts, and an error status. No network or client is involved: the helper supplies the
 * status, the body and an empty ExecutionContext.
 */
package aws.sdk.kotlin.services.dynamodb.transform

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.DynamoDbException
import aws.sdk.kotlin.services.dynamodb.model.PutItemResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class PutItemOperationDeserializerTest {
    /**
     * runBlocking lets each plain test function call the suspending deserialize.
     */
    private fun deserialize(status: Int, body: String): PutItemResponse = runBlocking {
        PutItemOperationDeserializer().deserialize(ExecutionContext(), HttpResponse(HttpStatusCode(status), HttpBody.Bytes(body.encodeToByteArray())))
    }

    @Test
    fun readsAttributesCapacityAndMetrics() {
        // ConsumedCapacity carries a GlobalSecondaryIndexes object that no descriptor names, so it
        // must be skipped without disturbing the fields around it.
        val response = deserialize(200, """{
            "Attributes":{"Artist":{"S":"Acme"},"Year":{"N":"1999"},"Live":{"BOOL":true},"Label":{"NULL":true},
                          "Tags":{"M":{"tracks":{"L":[{"S":"one"},{"N":"2"}]}}}},
            "ConsumedCapacity":{"TableName":"Music","CapacityUnits":1.5,"ReadCapacityUnits":0.5,"WriteCapacityUnits":1,
                                "GlobalSecondaryIndexes":{"ByYear":{"CapacityUnits":1}}},
            "ItemCollectionMetrics":{"ItemCollectionKey":{"Artist":{"S":"Acme"}},"SizeEstimateRangeGB":[0,1.0]}}""")
        assertEquals(mapOf(
            "Artist" to AttributeValue.S("Acme"),
            "Year" to AttributeValue.N("1999"),
            "Live" to AttributeValue.Bool(true),
            "Label" to AttributeValue.Null(true),
            "Tags" to AttributeValue.M(mapOf("tracks" to AttributeValue.L(listOf(AttributeValue.S("one"), AttributeValue.N("2"))))),
        ), response.attributes)
        val capacity = response.consumedCapacity!!
        // WriteCapacityUnits arrives as the integer 1 and must come back as the Double 1.0.
        assertEquals(listOf("Music", 1.5, 0.5, 1.0), listOf(capacity.tableName, capacity.capacityUnits, capacity.readCapacityUnits, capacity.writeCapacityUnits))
        assertEquals(mapOf("Artist" to AttributeValue.S("Acme")), response.itemCollectionMetrics!!.itemCollectionKey)
        // The integer 0 in [0,1.0] must come back as 0.0.
        assertEquals(listOf(0.0, 1.0), response.itemCollectionMetrics!!.sizeEstimateRangeGb)

        // An empty object must leave every property null, not set to an empty value.
        val empty = deserialize(200, "{}")
        assertNull(empty.attributes)
        assertNull(empty.consumedCapacity)
        assertNull(empty.itemCollectionMetrics)
    }

    @Test
    fun laterFieldWinsUnknownIsSkippedAndNullElementsAreDropped() {
        // Attributes appears twice, and the second map must replace the first one whole, so z is
        // absent. The top-level Unknown array must be skipped.
        val response = deserialize(200, """{
            "Attributes":{"a":{"S":"old"},"z":{"S":"gone"}},
            "Unknown":[{"Attributes":{}}],
            "Attributes":{"a":{"S":"new"},"b":null,"c":{"X":{"nested":[1]},"BS":["AQI=",null]},"d":{"X":1},
                          "e":{"B":"AQI="},"s":{"SS":["x",null,"y"]}}}""")
        val attributes = response.attributes!!
        // b is missing because its value is JSON null.
        assertEquals(setOf("a", "c", "d", "e", "s"), attributes.keys)
        assertEquals(AttributeValue.S("new"), attributes["a"])
        // c starts with an unknown X holding an object, then a BS with a null element, so a single
        // array is left.
        assertContentEquals(byteArrayOf(1, 2), (attributes["c"] as AttributeValue.Bs).value.single())
        // d has only the unknown key, so it reads as SdkUnknown.
        assertEquals(AttributeValue.SdkUnknown, attributes["d"])
        assertContentEquals(byteArrayOf(1, 2), (attributes["e"] as AttributeValue.B).value)
        // The null inside SS is dropped, leaving x and y in order.
        assertEquals(AttributeValue.Ss(listOf("x", "y")), attributes["s"])
    }

    @Test
    fun errorResponseThrowsItsCodeAndMessage() {
        // A 400 status must throw rather than return a response.
        val error = assertFailsWith<DynamoDbException> {
            deserialize(400, """{"__type":"com.amazonaws.dynamodb.v20120810#ConditionalCheckFailedException","message":"The conditional request failed"}""")
        }
        // errorCode must be the text after '#' in __type, and the exception message must come from
        // the body's message field.
        assertEquals("ConditionalCheckFailedException", error.errorCode)
        assertEquals("The conditional request failed", error.message)
    }
}
