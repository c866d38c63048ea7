package app.britetix

import android.app.Application
import app.quatato.QuatatoUserResponseData
import com.bravara.zuhauseplus.data.quatato.model.BriteTixType

/**
 * Hands a next-best-action response to the handler of its type. It follows the resumed activity
 * through the lifecycle callbacks it is registered for on the Application.
 */
interface BriteTixDispatcher : Application.ActivityLifecycleCallbacks {

    fun dispatch(briteTixType: BriteTixType, data: QuatatoUserResponseData)
}
