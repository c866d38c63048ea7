/*
 * Handles the app-store rating type by passing the user response data to the listener's feature
 * navigation, then returns true to report the action as handled.
 */
package britetix

import app.communication.OnlineCommunicationListener
import app.britetix.BaseAction
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType

class AppStoreRatingAction : BaseAction<BriteTixType>(BriteTixType.KWHAPP_APP_STORE_RATING) {
    override fun execute(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean {
        listener.navigateToFeature(data)
        return true
    }
}
