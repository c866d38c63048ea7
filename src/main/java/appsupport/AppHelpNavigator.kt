/*
 * Opens help through the HelpSupportView breadcrumb call, then always reports HelpOpened as the
 * result.
 */
package appsupport

import app.help.HelpSupportView

class AppHelpNavigator(private val appHelpSupporter: HelpSupportView) {
    sealed class HelpResult {
        object HelpOpened : HelpResult()
    }

    fun openHelp(): HelpResult {
        appHelpSupporter.openHelpWithBreadcrumbs()
        return HelpResult.HelpOpened
    }
}
