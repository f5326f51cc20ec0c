package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListContributorInsightsServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        // Every DynamoDB operation block here uses this same service shape name.
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
