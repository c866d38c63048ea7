/*
 * View operations for a progress display: reset, progress and maximum, error state, and showing or
 * hiding a placeholder.
 */
package app.ui3

interface ViewContract {
    fun reset()
    fun setProgress(progress: Int)
    fun setMaxProgress(maxProgress: Int)
    fun showErrorState()
    fun hidePlaceholder()
    fun showPlaceholder()
}
