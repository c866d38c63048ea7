/*
 * A no-argument callback that reloads the drawer's contracts and notifications each time it is
 * invoked.
 */
package app.navigation2

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class PersonalDrawerRefresh(private val viewModel: PersonalDrawerViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.loadContractsAndNotifications()
    }
}
