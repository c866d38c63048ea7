/*
 * Tracks the active contract by joining the selected contract number with the user data and
 * resolving the number each time either stream emits. The result is empty when no number is
 * selected, when there is no user data, or when the number matches no contract.
 */
package app.contract.usecase

import io.reactivex.rxjava3.core.Observable

import app.contract3.DatedContract
import app.logging.AppLogger
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository
import customer.model.UserData
import java.util.Optional

class ObserveActiveContractUseCase(
    private val userSettingsStore: UserPreferencesContract,
    private val userDataRepository: UserDataRepository
) {

    /**
     * combineLatest waits until both sources have emitted once, then recomputes on every later
     * emission of either.
     */
    fun observeActiveContract(): Observable<Optional<DatedContract>> = Observable.combineLatest(
        userSettingsStore.activeContractNumberChanges,
        userDataRepository.observeUserData(),
        FindContractFunction(this)
    )

    private class FindContractFunction(private val useCase: ObserveActiveContractUseCase) :
        (Optional<String>, Optional<UserData>) -> Optional<DatedContract> {

        override fun invoke(
            contractNumberOptional: Optional<String>,
            userDataOptional: Optional<UserData>
        ): Optional<DatedContract> {
            val contractNumber: String = contractNumberOptional.orElse(null)
                ?: return Optional.empty()

            val userData = userDataOptional.orElse(null)
                ?: return Optional.empty()

            val activeContract = userData.findContractByNumber(contractNumber)
            return if (activeContract != null) {
                Optional.of(activeContract)
            } else {
                // Only a failed lookup is logged; missing inputs return empty silently.
                AppLogger.warn("Contract with number $contractNumber not found")
                Optional.empty()
            }
        }
    }
}
