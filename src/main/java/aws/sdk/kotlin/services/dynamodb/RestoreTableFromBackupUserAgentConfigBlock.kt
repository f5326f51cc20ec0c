/*
 * Invoking it sets the static metadata of the given user-agent config to the shared
 * awsUserAgentMetadata value.
 */
package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object RestoreTableFromBackupUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
