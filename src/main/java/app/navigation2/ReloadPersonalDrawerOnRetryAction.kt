/*
 * Retry callback that reloads contracts and notifications through the view model on every
 * invocation.
 */
package app.navigation2

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class ReloadPersonalDrawerOnRetryAction(
    private val viewModel: PersonalDrawerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadContractsAndNotifications()
    }
}
