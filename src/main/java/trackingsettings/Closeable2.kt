/*
 * Declares a single retry callback for implementers to handle.
 */
package trackingsettings

interface Closeable2 {
    fun onRetry()
}
