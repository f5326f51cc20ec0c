package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object ListTagsOfResourceUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(p1: UserAgent.Config) {
        // Assigns the shared package-level metadata rather than anything specific to
        // ListTagsOfResource.
        p1.staticMetadata = awsUserAgentMetadata
    }
}
