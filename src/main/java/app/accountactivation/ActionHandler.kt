package app.accountactivation

import android.support.v4.media.a_2

interface ActionHandler {
    /**
     * Single entry point that takes an a_2 action.
     */
    fun dispatchAction(action: a_2)
}
