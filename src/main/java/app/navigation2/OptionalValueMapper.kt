/*
 * Maps an all-contracts result to an Optional of its active contract. A null activeContract
 * becomes Optional.empty() rather than an error.
 */
package app.navigation2

import app.contract3.DatedContract
import app.contract.usecase.ObserveAllContractsUseCase
import java.util.Optional

object OptionalValueMapper : (ObserveAllContractsUseCase.UseCaseResult) -> Optional<DatedContract> {
    override fun invoke(value: ObserveAllContractsUseCase.UseCaseResult): Optional<DatedContract> {
        return Optional.ofNullable(value.activeContract)
    }
}
