/*
 * Turns each contract result into drawer state. The active contract is always stored first. When
 * there is none, the licenses screen event is posted. Otherwise consumeNavigateUp is called and
 * the menu is rebuilt from the contract's entries.
 */
package app.navigation2

import app.contract.usecase.ObserveAllContractsUseCase
import app.contract3.DatedContract
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerViewModel

class ActiveContractChangedHandler(
    private val viewModel: PersonalDrawerViewModel
) : (ObserveAllContractsUseCase.UseCaseResult) -> Unit {

    override fun invoke(contractResult: ObserveAllContractsUseCase.UseCaseResult) {
        val activeContract: DatedContract? = contractResult.activeContract
        viewModel.lastResult = activeContract

        if (activeContract == null) {
            viewModel.postUiEvent(ShowLicensesScreen)
        } else {
            viewModel.consumeNavigateUp()

            // first throws NoSuchElementException when no built entry is enabled, so a menu with
            // every entry disabled ends this call before any state update.
            val newOption = viewModel.prognosisDataProvider
                .buildMenuEntries(activeContract, false)
                .first { it.enabled }
                .option
            viewModel.lastMenuOption = newOption
            // A pending selection takes precedence over the first enabled entry
            val selected = viewModel.selectedMenuOption
            viewModel.selectedMenuOption = null
            viewModel.updateMenuState(selected ?: newOption, contractResult)
        }
    }
}
