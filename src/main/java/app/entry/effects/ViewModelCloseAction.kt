/*
 * Function object that calls onDismiss on the view model it holds each time it is invoked.
 */
package app.entry.effects

import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

internal class ViewModelCloseAction(private val model: EntryMainActivityViewModel) : () -> Unit {

    override fun invoke() {
        model.onDismiss()
    }
}
