package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListExportsServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        p1.serviceShapeName = "DynamoDB_20120810"
        // AWS JSON protocol version "1.0", the same for all these operations.
        p1.version = "1.0"
    }
}
