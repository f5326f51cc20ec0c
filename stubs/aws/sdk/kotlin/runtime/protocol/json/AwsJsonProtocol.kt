// Stand-in for the maker's runtime: only the config that the *ServiceConfigBlock objects set.
package aws.sdk.kotlin.runtime.protocol.json

class AwsJsonProtocol {
    class Config {
        var serviceShapeName: String? = null
        var version: String? = null
    }
}
