/*
 * build() passes the Builder to the private constructor, which copies each of its four fields
 * once. A field never set stays null, and a later change to the builder doesn't reach a
 * ConsumedCapacity already built.
 */
package aws.sdk.kotlin.services.dynamodb.model

/**
 * The capacity units that an operation used on a table.
 */
class ConsumedCapacity private constructor(builder: Builder) {
    val capacityUnits: Double? = builder.capacityUnits
    val readCapacityUnits: Double? = builder.readCapacityUnits
    val tableName: String? = builder.tableName
    val writeCapacityUnits: Double? = builder.writeCapacityUnits

    class Builder {
        var capacityUnits: Double? = null
        var readCapacityUnits: Double? = null
        var tableName: String? = null
        var writeCapacityUnits: Double? = null

        fun build(): ConsumedCapacity = ConsumedCapacity(this)
    }
}
