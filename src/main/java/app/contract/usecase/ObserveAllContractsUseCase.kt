/*
 * Lists the user's contracts and picks the active one, recomputed whenever the selected contract
 * number or the user data changes. Unsupported contracts come first, followed by supported ones
 * sorted by the injected comparator. Only a supported contract can become active.
 */
package app.contract.usecase

import io.reactivex.rxjava3.core.Observable

import app.contract3.Contract
import app.contract3.DatedContract
import app.logging.AppLogger
import app.settings.UserPreferencesContract
import app.userdata.UserDataRepository
import app.consumption4.SerializableComparator
import app.consumption4.orNull
import customer.model.UserData
import java.util.Optional

/**
 * Observes all contracts.
 */
class ObserveAllContractsUseCase(
    private val userSettingsStore: UserPreferencesContract,
    private val userDataRepository: UserDataRepository,
    private val supportedContractComparator: SerializableComparator
) {
    operator fun invoke(): Observable<UseCaseResult> = observe()

    fun observe(): Observable<UseCaseResult> = Observable.combineLatest<Optional<String>, Optional<UserData>, UseCaseResult>(
        userSettingsStore.activeContractNumberChanges,
        userDataRepository.observeUserData(),
        MapContractsFunction(this)
    )

    data class UseCaseResult(
        val contracts: List<Contract>,
        val activeContract: DatedContract?
    ) {
        // Counts unsupported and supported contracts together.
        val hasMultipleContracts: Boolean
            get() = contracts.size > 1
    }

    private class MapContractsFunction(private val useCase: ObserveAllContractsUseCase) :
        (Optional<String>, Optional<UserData>) -> UseCaseResult {

        override fun invoke(
            contractNumberOptional: Optional<String>,
            userDataOptional: Optional<UserData>
        ): UseCaseResult {
            val contractNumber = contractNumberOptional.orNull()
            val userData = userDataOptional.orNull()

            // No user data yields an empty list and no active contract, without logging.
            if (userData == null) {
                return UseCaseResult(contracts = emptyList(), activeContract = null)
            }

            // ensure unique contracts
            val distinctContractNumbers = (userData.dalmeZoStatuses + userData.contracts)
                .asSequence()
                .mapNotNull(ContractNumberMapper)
                .toSet()

            // Each number collected from statuses and contracts, with null numbers dropped, is
            // resolved once, and a number that findContractByNumber cannot resolve is left out.
            // Example: statuses [A] and contracts [A, B] give the set {A, B}, so two supported
            // contracts.
            val supportedContracts = distinctContractNumbers
                .mapNotNull(userData::findContractByNumber)
                .sortedWith(useCase.supportedContractComparator)

            // Unsupported contracts whose number is already in the set are dropped. Unsupported
            // [B, C] against {A, B} keeps only C, giving C followed by the sorted A and B.
            val unsupportedContracts = userData.unsupportedContracts
                .filter { it.contractNumber !in distinctContractNumbers }

            val contracts = unsupportedContracts + supportedContracts

            val activeContract = supportedContracts
                .firstOrNull { it.contractNumber == contractNumber }
                .also { activeContract ->
                    if (activeContract == null) {
                        // This is also logged when no number is selected, since null matches no
                        // supported contract.
                        AppLogger.warn("Contract with number $contractNumber not found")
                    }
                }

            return UseCaseResult(contracts = contracts, activeContract = activeContract)
        }
    }
}
