/*
 * A callback that is told which notification row was selected, receiving its view model.
 */
package linkable

interface NotificationRowListener {
    fun onRowSelected(row: NotificationRowViewModel)
}
