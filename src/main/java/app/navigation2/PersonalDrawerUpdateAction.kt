/*
 * Behaves like PersonalDrawerRefreshAction: invoking it calls loadContractsAndNotifications on the
 * view model.
 */
package app.navigation2

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class PersonalDrawerUpdateAction(
    val viewModel: PersonalDrawerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadContractsAndNotifications()
    }
}
