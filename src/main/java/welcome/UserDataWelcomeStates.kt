package welcome

import app.contract3.DalmeZoState
import app.userdata.UserDataRepository
import items.ItemsProvider

/**
 * The welcome-monitor states of the user's data (one for each contract being switched), which
 * SyncWelcomeStateWorker polls.
 */
class UserDataWelcomeStates(private val userDataRepository: UserDataRepository) : ItemsProvider {

    override val items: List<DalmeZoState>
        get() = userDataRepository.getUserDataBlocking().dalmeZoStatuses
}
