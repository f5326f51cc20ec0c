package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListGlobalTablesUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(p1: UserAgent.Config) {
        // Same value as every other operation, so user-agent metadata never differs.
        p1.staticMetadata = awsUserAgentMetadata
    }
}
