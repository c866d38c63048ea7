/*
 * Display contract the presenter drives to show each count alone, or both together with a flag for
 * which changed.
 */
package app.injection.counterdecimals

interface DecimalsView {
    fun showDecimals(preDecimalCount: Int, decimalCount: Int, preDecimalChanged: Boolean)
    fun showPreDecimalCount(preDecimalCount: Int)
    fun showDecimalCount(decimalCount: Int)
}
