// Stand-in for the maker's client runtime: the per-call context handed to a response handler.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
