package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object RestoreTableFromBackupUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(p1: UserAgent.Config) {
        // Overwrites staticMetadata; nothing else on the UserAgent config is changed.
        p1.staticMetadata = awsUserAgentMetadata
    }
}
