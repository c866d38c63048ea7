/*
 * Callback receiving the index of the bar that BrinoTiaController has just highlighted.
 */
package brinotia

interface BarSelectionListener {
    fun onBarSelected(index: Int)
}
