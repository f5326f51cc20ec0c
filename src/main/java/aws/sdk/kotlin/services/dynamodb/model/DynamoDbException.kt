package aws.sdk.kotlin.services.dynamodb.model

/**
 * An error response: errorCode is the error's name, e.g. "ConditionalCheckFailedException".
 */
class DynamoDbException(val errorCode: String?, message: String?) : RuntimeException(message)
