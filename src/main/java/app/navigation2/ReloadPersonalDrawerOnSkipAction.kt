/*
 * Skip callback that reloads contracts and notifications through the view model each time it runs.
 */
package app.navigation2

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class ReloadPersonalDrawerOnSkipAction(
    private val viewModel: PersonalDrawerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadContractsAndNotifications()
    }
}
