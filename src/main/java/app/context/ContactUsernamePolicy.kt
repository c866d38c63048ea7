/*
 * Answers whether contacts should use the username by reading a boolean resource via the current
 * activity's resources.
 */
package app.context

import de.zalnolor.zuhauseplus.R

class ContactUsernamePolicy(private val activityProvider: ActivityProvider) : UsernamePolicy {

    override fun shouldUseUsernameForContact(): Boolean {
        val appContext = activityProvider.getCurrentActivity().resources
        return appContext.getBoolean(R.bool.should_use_username_for_contact)
    }
}
