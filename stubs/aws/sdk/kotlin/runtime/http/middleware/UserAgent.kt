// Stand-in for the maker's runtime: only the config that the *UserAgentConfigBlock objects set.
package aws.sdk.kotlin.runtime.http.middleware

class UserAgent {
    class Config {
        var staticMetadata: String? = null
    }
}
