package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/**
 * Invoking this block replaces both protocol fields; earlier values are not kept.
 */
internal object ListGlobalTablesServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
