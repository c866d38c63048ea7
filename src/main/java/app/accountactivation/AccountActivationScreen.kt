/*
 * Parcelable screen for account activation. getArgs returns the wrapped arguments, and
 * createFragment builds a new AccountActivationFragment on every call, with the fragment's other
 * type parameters left open.
 */
package app.accountactivation

import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountActivationScreen(
    val arguments: AccountActivationFragmentArguments
) : FragmentScreen<AccountActivationFragmentArguments>() {
    override fun getArgs(): AccountActivationFragmentArguments = arguments

    override fun createFragment(): ViewModelFragment<AccountActivationFragmentArguments, *, *, *> =
        AccountActivationFragment()
}
