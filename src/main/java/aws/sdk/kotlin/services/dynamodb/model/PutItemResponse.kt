package aws.sdk.kotlin.services.dynamodb.model

/**
 * The output of PutItem; each property is null when the response leaves it out.
 */
class PutItemResponse private constructor(builder: Builder) {
    val attributes: Map<String, AttributeValue>? = builder.attributes
    val consumedCapacity: ConsumedCapacity? = builder.consumedCapacity
    val itemCollectionMetrics: ItemCollectionMetrics? = builder.itemCollectionMetrics

    class Builder {
        var attributes: Map<String, AttributeValue>? = null
        var consumedCapacity: ConsumedCapacity? = null
        var itemCollectionMetrics: ItemCollectionMetrics? = null

        fun build(): PutItemResponse = PutItemResponse(this)
    }
}
