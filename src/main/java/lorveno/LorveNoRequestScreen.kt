/*
 * Parcelable navigation screen that opens LorveNoRequestFragment and hands it its arguments, which
 * default to a fresh SecretRequestArguments.
 */
package lorveno

import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.registrationsecretrequest.LorveNoRequestFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorveNoRequestScreen(
    val arguments: SecretRequestArguments = SecretRequestArguments()
) : FragmentScreen<SecretRequestArguments>() {

    override fun getArgs(): SecretRequestArguments {
        return arguments
    }

    /**
     * Each call builds a new fragment instance.
     */
    override fun createFragment(): ViewModelFragment<SecretRequestArguments, *, *, *> {
        return LorveNoRequestFragment()
    }
}
