/*
 * View side that enables or disables the forward and backward scroll controls.
 */
package brinotia

interface ScrollControls {
    fun setForwardEnabled(enabled: Boolean)
    fun setBackwardEnabled(enabled: Boolean)
}
