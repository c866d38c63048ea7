/*
 * Declares every destination a card tap can lead to. Most methods take no arguments, while the
 * announcement, campaign, result and installment screens each receive their own arguments object.
 */
package cards

import app.announcement.AnnouncementArguments
import app.installment.AdjustInstallmentArguments
import app.welvavio.result.WelvaVioResultArguments
import events.WelvaVioStepsArguments

/**
 * What a tap on a dashboard card or its link opens in the drawer.
 */
interface CardActionListener {
    fun showContact()

    fun showFaq()

    /**
     * The URL may be null here and in openLink; the implementation decides what a null does.
     */
    fun openWebsite(url: String?)

    fun onRelocationRequested()

    fun showImprint()

    fun showAnnouncement(arguments: AnnouncementArguments)

    fun showCampaign(arguments: WelvaVioStepsArguments)

    fun showWelvaVioResult(arguments: WelvaVioResultArguments)

    fun showInstallmentChange(arguments: AdjustInstallmentArguments)

    fun showNotificationSettings()

    fun showTariff()

    fun showFeedback()

    fun openLink(url: String?)
}
