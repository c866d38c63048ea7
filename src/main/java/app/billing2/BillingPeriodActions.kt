/*
 * Callbacks that a billing period row forwards its user actions to.
 */
package app.billing2

interface BillingPeriodActions {
    fun onEdit()
    fun onDelete()
    fun onSelect(objectId: String)
    fun cancel()
}
