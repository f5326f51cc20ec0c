/*
 * Invoking it writes a fixed service shape name and version string into the given AWS JSON
 * protocol config.
 */
package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object ListContributorInsightsServiceConfigBlock : (AwsJsonProtocol.Config) -> Unit{
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "DynamoDB_20120810"
        config.version = "1.0"
    }
}
