package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object RestoreTableFromBackupServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        // Service shape name and version here match every other operation block.
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
