/*
 * Checks each listed service and user-agent config block by applying it to a fresh config and
 * comparing the values it set. Each block's own toString is passed as the assertion message, so a
 * failure names the block.
 */
package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
import kotlin.test.Test
import kotlin.test.assertEquals

class ConfigBlocksTest {
    @Test
    fun eachBlockSetsItsConfig() {
        val serviceBlocks = listOf(
            ListBackupsServiceConfigBlock, ListContributorInsightsServiceConfigBlock, ListExportsServiceConfigBlock,
            ListGlobalTablesServiceConfigBlock, ListTablesServiceConfigBlock, ListTagsOfResourceServiceConfigBlock,
            PutItemServiceConfigBlock, QueryServiceConfigBlock, RestoreTableFromBackupServiceConfigBlock,
        )
        for (block in serviceBlocks) {
            // A new Config for each block, so a block that sets nothing fails on nulls instead of
            // passing on the previous block's values.
            val config = AwsJsonProtocol.Config()
            block(config)
            // Both expected values are compared as one pair, in a single assertion.
            assertEquals("DynamoDB_20120810" to "1.0", config.serviceShapeName to config.version, block.toString())
        }
        val userAgentBlocks = listOf(
            ListBackupsUserAgentConfigBlock, ListContributorInsightsUserAgentConfigBlock, ListExportsUserAgentConfigBlock,
            ListGlobalTablesUserAgentConfigBlock, ListTablesUserAgentConfigBlock, ListTagsOfResourceUserAgentConfigBlock,
            PutItemUserAgentConfigBlock, QueryUserAgentConfigBlock, RestoreTableFromBackupUserAgentConfigBlock,
        )
        for (block in userAgentBlocks) {
            val config = UserAgent.Config()
            block(config)
            // The expected text is the shared awsUserAgentMetadata value, so changing that value
            // needs no edit here.
            assertEquals(awsUserAgentMetadata, config.staticMetadata, block.toString())
        }
    }
}
