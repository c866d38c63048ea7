/*
 * Navigation markers for the login flow, with a start and an end instance.
 */
package login

import android.support.v4.media.a_2

class LoginNavigation private constructor() : a_2() {

    companion object {
        val start = LoginNavigation()

        @Suppress("unused")
        val end = LoginNavigation()
    }

}
