/*
 * Unwraps the synced contract from Optional into a nullable value and hands it to the view model's
 * sync handler; any Exception raised is logged at debug level and not rethrown.
 */
package app.navigation2

import app.consumption4.CompatUtils
import app.contract3.DatedContract
import app.logging.AppLogger
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel
import java.util.Optional

class DataSyncSuccessHandler(
    private val viewModel: PersonalDrawerViewModel,
) : (Optional<DatedContract>) -> Unit {
    override fun invoke(contractOptional: Optional<DatedContract>) {
        try {
            viewModel.dataSyncSuccessHandler.handleSyncResult(CompatUtils.orNull(contractOptional))
        } catch (e: Exception) {
            AppLogger.d("Failed to handle data sync success", e)
        }
    }
}
