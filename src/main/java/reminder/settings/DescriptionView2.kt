/*
 * States a reminder description view can be put in: loading, shown, empty, hidden or cleared.
 */
package reminder.settings

interface DescriptionView2 {
    fun showLoading()

    fun showDescription()

    fun showEmptyDescription()

    fun hideDescription()

    fun clearDescription()
}
