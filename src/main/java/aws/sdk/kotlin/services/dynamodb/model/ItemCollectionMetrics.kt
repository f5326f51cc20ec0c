package aws.sdk.kotlin.services.dynamodb.model

/**
 * The size estimate, in gigabytes, of the item collection that a write touched.
 */
class ItemCollectionMetrics private constructor(builder: Builder) {
    val itemCollectionKey: Map<String, AttributeValue>? = builder.itemCollectionKey
    val sizeEstimateRangeGb: List<Double>? = builder.sizeEstimateRangeGb

    class Builder {
        var itemCollectionKey: Map<String, AttributeValue>? = null
        var sizeEstimateRangeGb: List<Double>? = null

        fun build(): ItemCollectionMetrics = ItemCollectionMetrics(this)
    }
}
