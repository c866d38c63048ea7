/*
 * Callbacks that the personal drawer presenter makes on its activity. They cover the loader, the
 * menu type, items and badge, deep links, dialogs, and sync, API and status messages.
 */
package drawer

import britetix.BriteTix
import deeplink.DeepLink
import logout.LogoutReason
import menuitems.BadgeType
import personalmenu.PersonalMenuItem
import sync.SyncError
import app.contract3.ContractType
import com.bravara.zuhauseplus.data.appapi.event.ApiEvent
import java.time.LocalDate

/** What the older personal drawer's presenter tells its activity. */
interface PersonalDrawerView {
    fun showErrorAndFinish(errorMessage: LogoutReason?)
    fun showLoader()
    fun hideLoader()
    fun scheduleDelayedRefresh()
    /**
     * The presenter passes NOTIFICATION when notifications are unread or help messages are
     * counted, and DISABLED otherwise.
     */
    fun updateMenuBadge(badgeType: BadgeType)
    fun showChangePasswordSuccess()
    fun disableShortcuts()
    fun reloadContent()
    fun showProfilingDialog()
    fun refreshNavigationDrawer()
    fun openDeepLink(deepLink: DeepLink)
    /**
     * The presenter's load calls setMenuType with the contract's type first, then showMenuItem
     * with the cost and consumption item.
     */
    fun setMenuType(type: ContractType)
    fun showMenuDialog(type: ContractType)
    fun showMenuItem(menuItem: PersonalMenuItem)
    fun showProfilingPermissionDialog(next_best_action: BriteTix)
    fun showDirectDebitDialog(next_best_action: BriteTix)
    fun showRateAppDialog()
    fun showSyncError(apiEvent: SyncError)
    fun showSyncErrorBanner()
    fun showSyncSuccessMessage()
    fun showApiError(event: ApiEvent<*, *>)
    fun showMessageResource(resId: Int)
    fun showNewMeterReadingRemote()
    fun showImplausibleReadingDeleted()
    fun showInstallmentCheckEnabled()
    fun showInstallmentSuspensionBanner(resumesOn: LocalDate)
    fun showInvoicingInfoComplete()
    fun showWelcomeNotificationsEnabled()
    fun showHomeFragment()
    fun openDowntime(title: String)
    fun trackNotificationTap()
    fun trackCheckMeterReadingTap()
}
