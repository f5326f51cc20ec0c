package aws.sdk.kotlin.services.dynamodb

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

/**
 * Stateless singleton; invoking it only sets staticMetadata on the given config.
 */
internal object PutItemUserAgentConfigBlock : (UserAgent.Config) -> Unit{
    override fun invoke(p1: UserAgent.Config) {
        p1.staticMetadata = awsUserAgentMetadata
    }
}
