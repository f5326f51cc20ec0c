// The README's example: writes a Put as JSON, then reads the attributes of a PutItem response.
package example

import aws.sdk.kotlin.services.dynamodb.model.AttributeValue
import aws.sdk.kotlin.services.dynamodb.model.Put
import aws.sdk.kotlin.services.dynamodb.transform.PutItemOperationDeserializer
import aws.sdk.kotlin.services.dynamodb.transform.serializePutDocument
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import kotlinx.coroutines.runBlocking

/**
 * main runs as one blocking coroutine, so the deserialize call at the end may suspend.
 */
fun main() = runBlocking {
    val put = Put.Builder().apply {
        tableName = "Music"
        // Year is an N variant, so the number is carried as the text 1999, not as a numeric type.
        item = mapOf("Artist" to AttributeValue.S("Acme"), "Year" to AttributeValue.N("1999"))
        conditionExpression = "attribute_not_exists(Artist)"
    }.build()
    val serializer = JsonSerializer()
    // serializePutDocument writes into the serializer, and toByteArray is read only after it
    // returns, so the whole document is printed.
    serializePutDocument(serializer, put)
    println("Put: " + serializer.toByteArray().decodeToString())

    // The body is a literal held in memory, so no request is sent. The 200 status marks it as a
    // success body to be parsed.
    val body = """{"Attributes":{"Artist":{"S":"Acme"},"Year":{"N":"1998"}}}"""
    val response = HttpResponse(HttpStatusCode(200), HttpBody.Bytes(body.encodeToByteArray()))
    // A new, empty ExecutionContext is enough here; output.attributes holds the two values parsed
    // from the body.
    val output = PutItemOperationDeserializer().deserialize(ExecutionContext(), response)
    println("Attributes: " + output.attributes)
}
