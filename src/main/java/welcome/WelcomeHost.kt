/*
 * Asks the host to open the DalmeZo screen, plainly or after a submit, or to open login.
 */
package welcome

import welcomedata.WelcomeMonitorData

interface WelcomeHost {
    fun showDalmeZo(data: WelcomeMonitorData)
    fun showDalmeZoAfterSubmit(data: WelcomeMonitorData)
    fun openLogin()
}
