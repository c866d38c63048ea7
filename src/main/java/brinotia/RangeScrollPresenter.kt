/*
 * Turns visible-range updates into scroll control states: forward is enabled while the highest
 * visible x is below threshold, and backward while the lowest exceeds zero.
 */
package brinotia

class RangeScrollPresenter(private val view: ScrollControls) : VisibleRangeListener {

    override fun onRangeChanged(lowestVisibleX: Float, highestVisibleX: Float, threshold: Float) {
        view.onRangeChanged(lowestVisibleX, highestVisibleX, threshold)
    }

    private fun ScrollControls.onRangeChanged(
        lowestVisibleX: Float,
        highestVisibleX: Float,
        threshold: Float
    ) {
        setForwardEnabled(highestVisibleX < threshold)
        setBackwardEnabled(lowestVisibleX > 0)
    }
}
