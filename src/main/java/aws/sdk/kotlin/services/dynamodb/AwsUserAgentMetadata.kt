package aws.sdk.kotlin.services.dynamodb

/**
 * The static user-agent metadata that every *UserAgentConfigBlock assigns: the service and its
 * API version.
 */
internal val awsUserAgentMetadata: String = "api/dynamodb#2012-08-10"
