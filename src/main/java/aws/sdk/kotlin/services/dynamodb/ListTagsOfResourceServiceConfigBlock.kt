package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListTagsOfResourceServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(p1: AwsJsonProtocol.Config) {
        // The shape name differs from the operation name; only the latter varies per block.
        p1.serviceShapeName = "DynamoDB_20120810"
        p1.version = "1.0"
    }
}
