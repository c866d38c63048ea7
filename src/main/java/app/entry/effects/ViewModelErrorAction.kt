/*
 * Function object that clears showAfterSync on the view model. It then maps code 0 and the
 * captured error, which may be null, into a failure through the use case. Finally it passes that
 * failure to handleSyncResult.
 */
package app.entry.effects

import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

internal class ViewModelErrorAction(
    private val model: EntryMainActivityViewModel,
    private val error: Throwable?
) : () -> Unit {

    override fun invoke() {
        model.showAfterSync = false
        model.handleSyncResult(model.contractsUseCase.mapFailure(0, error))
    }
}
