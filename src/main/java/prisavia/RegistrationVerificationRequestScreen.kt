/*
 * Parcelable navigation screen that carries the verification request arguments and builds the
 * matching fragment. getArgs returns the wrapped arguments unchanged, and createFragment makes a
 * new RegistrationVerificationRequestFragment on every call.
 */
package prisavia

import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.registrationverificationrequest.RegistrationVerificationRequestFragment

import app.meterreading3.FragmentScreen

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationVerificationRequestScreen(val arguments: RegistrationVerificationRequestFragmentArguments) : FragmentScreen<RegistrationVerificationRequestFragmentArguments>() {
    override fun getArgs(): RegistrationVerificationRequestFragmentArguments = arguments

    override fun createFragment(): ViewModelFragment<RegistrationVerificationRequestFragmentArguments, *, *, *> =
        RegistrationVerificationRequestFragment()
}
