/*
 * Invoking it sets the given user-agent config's static metadata to the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListTablesUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
