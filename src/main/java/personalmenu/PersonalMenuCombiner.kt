/*
 * Bundles the latest contracts result, the magazine messages result and the optionally selected
 * menu item into one Triple. Its output type is exactly the input of PersonalMenuStateUpdater.
 */
package personalmenu

import app.contract.usecase.ObserveAllContractsUseCase
import app.usecase.AirshipMessagesUseCase
import java.util.Optional

object PersonalMenuCombiner : Function3<
    ObserveAllContractsUseCase.UseCaseResult,
    AirshipMessagesUseCase.UseCaseResult,
    Optional<PersonalMenuItem>,
    Triple<
        ObserveAllContractsUseCase.UseCaseResult,
        AirshipMessagesUseCase.UseCaseResult,
        Optional<PersonalMenuItem>
        >
    > {

    /**
     * Passes all three values through unchanged, in argument order.
     */
    override fun invoke(
        allContractResult: ObserveAllContractsUseCase.UseCaseResult,
        magazineMessagesResult: AirshipMessagesUseCase.UseCaseResult,
        selectedMenuOption: Optional<PersonalMenuItem>
    ): Triple<
        ObserveAllContractsUseCase.UseCaseResult,
        AirshipMessagesUseCase.UseCaseResult,
        Optional<PersonalMenuItem>
        > =
        Triple(allContractResult, magazineMessagesResult, selectedMenuOption)
}
