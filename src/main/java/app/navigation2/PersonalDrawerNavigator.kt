/*
 * Callbacks the personal drawer uses to dismiss itself, retry, and open other screens. Each show
 * method takes the arguments type of its target screen.
 */
package app.navigation2

import app.announcement.AnnouncementArguments
import app.welvavio.result.WelvaVioResultArguments
import app.magazine.MagazineDetailArguments
import app.dalmezo.provider.PreviousProviderFragmentArguments
import allnotifications.AllNotificationsArguments
import events.WelvaVioStepsArguments
import garrenia.GarreNiaFragmentArguments
import trackingsettings.TrackingSettingsArguments

interface PersonalDrawerNavigator {
    fun onDismiss()

    fun onRetry()

    fun showAllNotifications(arguments: AllNotificationsArguments)

    fun showAnnouncement(arguments: AnnouncementArguments)

    /**
     * Documents are opened with MagazineDetailArguments.
     */
    fun showDocument(arguments: MagazineDetailArguments)

    fun showWelvaVioResult(arguments: WelvaVioResultArguments)

    /**
     * Payment details are opened with WelvaVioStepsArguments rather than a payment-specific type.
     */
    fun showPaymentDetails(arguments: WelvaVioStepsArguments)

    fun showPreviousProvider(arguments: PreviousProviderFragmentArguments)

    /**
     * The survey is opened with GarreNiaFragmentArguments.
     */
    fun showSurvey(arguments: GarreNiaFragmentArguments)

    fun showTrackingSettings(arguments: TrackingSettingsArguments)
}
