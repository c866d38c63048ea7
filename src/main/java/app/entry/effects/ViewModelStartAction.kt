/*
 * Function object that calls startRegistration on the view model it holds each time it is invoked.
 */
package app.entry.effects

import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

internal class ViewModelStartAction(private val model: EntryMainActivityViewModel) : () -> Unit {

    override fun invoke() {
        model.startRegistration()
    }
}
