package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object QueryServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        // Must stay identical across operations because they all name one service shape.
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
