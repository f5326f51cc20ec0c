/*
 * Immutable request shape: set the Builder's vars, then call build(), and the private constructor
 * copies each var into a val. The map properties hold the very map objects given to the builder,
 * not copies. Unset properties remain null.
 */
package aws.sdk.kotlin.services.dynamodb.model

/**
 * One item to write, with an optional condition; a null property is not sent.
 */
class Put private constructor(builder: Builder) {
    val conditionExpression: String? = builder.conditionExpression
    val expressionAttributeNames: Map<String, String>? = builder.expressionAttributeNames
    val expressionAttributeValues: Map<String, AttributeValue>? = builder.expressionAttributeValues
    val item: Map<String, AttributeValue>? = builder.item
    val returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = builder.returnValuesOnConditionCheckFailure
    val tableName: String? = builder.tableName

    class Builder {
        var conditionExpression: String? = null
        var expressionAttributeNames: Map<String, String>? = null
        var expressionAttributeValues: Map<String, AttributeValue>? = null
        var item: Map<String, AttributeValue>? = null
        var returnValuesOnConditionCheckFailure: ReturnValuesOnConditionCheckFailure? = null
        var tableName: String? = null

        fun build(): Put = Put(this)
    }
}
