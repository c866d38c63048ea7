/*
 * Display states for this screen: either content or an error.
 */
package ralnetec

interface RalneTecView {

    fun showContent()

    fun showError()
}
