package app.personaldrawer

import app.contract3.DatedContract
import app.navigation2.DataSyncSuccessHandler
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

/**
 * Hands the active contract after a finished data load to the drawer's sync result handling.
 */
class PersonalDrawerDataConsumer(
    private val model: PersonalDrawerViewModel,
) : Consumer<Optional<DatedContract>> {
    override fun accept(contract: Optional<DatedContract>) {
        DataSyncSuccessHandler(model).invoke(contract)
    }
}
