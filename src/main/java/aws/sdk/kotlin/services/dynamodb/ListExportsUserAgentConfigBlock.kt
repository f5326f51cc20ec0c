package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

/**
 * Stateless object used as the UserAgent config lambda for ListExports.
 */
internal object ListExportsUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(p1: UserAgent.Config) {
        p1.staticMetadata = awsUserAgentMetadata
    }
}
