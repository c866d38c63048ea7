/*
 * A callback that, when invoked, asks the given view model to reload contracts and notifications.
 */
package app.navigation2

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class PersonalDrawerRefreshAction(
    val viewModel: PersonalDrawerViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadContractsAndNotifications()
    }
}
