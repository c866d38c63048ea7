/*
 * Help actions: three error screens, and a breadcrumb trail to add, clear and send.
 */
package app.help

interface HelpSupportView {
    fun showForecastError(contractNumber: String)
    fun addBreadcrumb(key: String)
    fun showDeletedReadingError()
    fun clearBreadcrumbs()
    fun openHelpWithBreadcrumbs()
    fun showNoMeterError()
}
