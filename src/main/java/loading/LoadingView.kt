/*
 * Declares showing, hiding, or flag-driven setting of a loading state.
 */
package loading

interface LoadingView {
    fun showLoading()
    fun hideLoading()
    fun setLoading(isLoading: Boolean)
}
