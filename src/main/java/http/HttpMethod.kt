/*
 * Closed set of four HTTP verbs; toString yields each verb's uppercase wire name for request
 * building.
 */
package http

sealed class HttpMethod() {
    object Get : HttpMethod()
    object Post : HttpMethod()
    object Patch : HttpMethod()
    object Delete : HttpMethod()

    final override fun toString(): String =
        when (this) {
            Get -> "GET"
            Post -> "POST"
            Patch -> "PATCH"
            Delete -> "DELETE"
        }
}
