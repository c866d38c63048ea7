/*
 * Handles the profiling-permission type by sending the user response data to the listener's
 * settings navigation, and always reports the action as handled.
 */
package britetix

import app.communication.OnlineCommunicationListener
import app.britetix.BaseAction
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType

class ProfilingPermissionAction : BaseAction<BriteTixType>(BriteTixType.PROFILING_PERMISSION) {
    override fun execute(listener: OnlineCommunicationListener, data: QuatatoUserResponseData): Boolean {
        listener.navigateToSettings(data)
        return true
    }
}
