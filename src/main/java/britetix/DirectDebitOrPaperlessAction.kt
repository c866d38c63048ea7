/*
 * One class serves two types: the chosen constructor fixes the type, which dependency is set and
 * the isPaperless flag. In paperless mode, execute gets a message key from the stream factory's
 * chain and opens it with the response data. Otherwise, it opens the detail screen only when a
 * contract is selected. The Boolean result reports whether anything was opened.
 */
package britetix

import app.communication.OnlineCommunicationListener
import app.britetix.BaseAction
import app.pipeline.DataStreamFactory
import app.settings.UserPreferencesContract
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType
import app.logging.AppLogger

class DirectDebitOrPaperlessAction : BaseAction<BriteTixType> {
    /**
     * Exactly one of prefs and pushNotificationHandler is non-null, as set by the constructor, and
     * execute's !! calls rely on that.
     */
    private val prefs: UserPreferencesContract?
    private val pushNotificationHandler: DataStreamFactory?
    private val isPaperless: Boolean

    constructor(prefs: UserPreferencesContract?) : super(BriteTixType.DIRECT_DEBIT_CAMPAIGN) {
        this.prefs = prefs
        pushNotificationHandler = null
        isPaperless = false
    }

    constructor(pushNotificationHandler: DataStreamFactory?) : super(BriteTixType.PAPERLESS_COMMUNICATION) {
        this.pushNotificationHandler = pushNotificationHandler
        prefs = null
        isPaperless = true
    }

    override fun execute(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean {
        if (isPaperless) {
            return try {
                // Any exception from building or awaiting the chain is caught below, logged, and
                // turned into false.
                val paperlessMessageKey = pushNotificationHandler!!.createChain().blockingGet()
                listener.openWithResponse(paperlessMessageKey, data)
                true
            } catch (ex: Exception) {
                AppLogger.instance.error("Failed to show paperless communication dialog", ex)
                false
            }
        }
        val selectedContract = prefs!!.selectedContract
        // A null or empty contract, for example "", returns false without navigating.
        return if (selectedContract.isNullOrEmpty()) {
            false
        } else {
            listener.navigateToDetail(data)
            true
        }
    }
}
