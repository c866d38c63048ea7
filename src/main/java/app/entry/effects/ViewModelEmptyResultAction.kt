/*
 * Function object that clears showAfterSync on the view model. It then asks the use case to map a
 * failure with code -1 and no error, and passes the result to handleSyncResult.
 */
package app.entry.effects

import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel

internal class ViewModelEmptyResultAction(
    private val model: EntryMainActivityViewModel
) : () -> Unit {

    override fun invoke() {
        // The flag is cleared first, so handleSyncResult already sees it as false.
        model.showAfterSync = false
        model.handleSyncResult(model.contractsUseCase.mapFailure(-1, null))
    }
}
