package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

/**
 * Stateless singleton passed where a config lambda is expected; it overwrites both fields.
 */
internal object ListBackupsServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
