/*
 * Receives the visible x range and the threshold to compare it against.
 */
package brinotia

interface VisibleRangeListener {
    fun onRangeChanged(lowestVisibleX: Float, highestVisibleX: Float, threshold: Float)
}
