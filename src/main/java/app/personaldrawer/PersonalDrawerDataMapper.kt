package app.personaldrawer

import app.contract.usecase.ObserveAllContractsUseCase
import app.contract3.DatedContract
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Takes the active contract out of a contracts result once all data has loaded; empty when no
 * contract is active.
 */
object PersonalDrawerDataMapper : Function<ObserveAllContractsUseCase.UseCaseResult, Optional<DatedContract>> {
    override fun apply(result: ObserveAllContractsUseCase.UseCaseResult): Optional<DatedContract> =
        Optional.ofNullable(result.activeContract)
}
