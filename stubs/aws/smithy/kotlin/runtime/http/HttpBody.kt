// Stand-in for the maker's HTTP runtime: a response body, empty or held in memory.
package aws.smithy.kotlin.runtime.http

sealed class HttpBody {
    object Empty : HttpBody()

    class Bytes(val bytes: ByteArray) : HttpBody()
}

/** The whole body, or null when it has none. */
suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes
}
