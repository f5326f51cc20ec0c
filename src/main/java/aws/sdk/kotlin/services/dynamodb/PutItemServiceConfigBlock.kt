package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/**
 * Identical to the other service blocks; only the object name is specific to PutItem.
 */
internal object PutItemServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
