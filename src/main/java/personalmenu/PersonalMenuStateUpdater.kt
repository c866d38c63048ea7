/*
 * Takes the triple built by PersonalMenuCombiner and writes two view model states: the header card
 * for the active contract and the list of menu entries. The router builds the entries for that
 * contract. Each entry becomes a CardItem when its item has an icon, and a LinkModel otherwise.
 * The view model is set as listener on every model created here. With no active contract, the
 * header falls back to the default state and the list is empty.
 */
package personalmenu

import app.contract.usecase.ObserveAllContractsUseCase
import contracts.ContractTypeValue
import app.consumption4.orNull
import app.usecase.AirshipMessagesUseCase
import app.ui.common.ResourceText
import elvavik.ElvaVikViewModel
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel
import java.util.Optional
import app.card.CardItem
import link.LinkModel

class PersonalMenuStateUpdater(private val viewModel: PersonalMenuViewModel) : Function1<
    Triple<
        ObserveAllContractsUseCase.UseCaseResult,
        AirshipMessagesUseCase.UseCaseResult,
        Optional<PersonalMenuItem>
        >, Unit
    > {

    override fun invoke(
        dataTriple: Triple<
            ObserveAllContractsUseCase.UseCaseResult,
            AirshipMessagesUseCase.UseCaseResult,
            Optional<PersonalMenuItem>
            >
    ): Unit {
        val allContractResult = dataTriple.first
        val magazineMessagesResult = dataTriple.second
        // An empty Optional becomes null, which never equals an entry's option, so no card is
        // highlighted.
        val selectedMenuOption = dataTriple.third.orNull()

        val contract = allContractResult.activeContract
        val messages = magazineMessagesResult.messages
        // any returns false for an empty message list, so no messages passes false to
        // buildMenuEntries.
        val unreadMagazineMessageExists = messages.any { message -> !message.isRead }

        viewModel.headerState.value = when (contract) {
            null -> PersonalMenuViewModel.defaultState
            else -> ElvaVikViewModel(
                contractNumber = contract.contractNumber.orEmpty(),
                contractType = ContractTypeValue.fromContractType(contract.contractType),
                state = 1,
                productName = contract.productName.orEmpty(),
                isSelected = true,
                clickable = allContractResult.hasMultipleContracts,
                clickIndicatorVisible = allContractResult.hasMultipleContracts,
                compactLayout = true
            ).also { it.listener = viewModel }
        }

        viewModel.menuItemsState.value = when (contract) {
            null -> listOf()
            else -> {
                // map keeps the router's order and count, so the displayed list matches
                // buildMenuEntries one to one.
                viewModel.router.buildMenuEntries(
                    contract,
                    unreadMagazineMessageExists
                )
                    .map { entry ->
                        // Entries without an icon are shown as plain links
                        if (entry.option.iconRes != 0) {
                            CardItem(
                                menuItem = entry.option,
                                hasIndicator = entry.hasIndicator,
                                style = when {
                                    // Selection is checked before enablement, so a selected entry
                                    // with enabled false, such as a selected INVOICE, is still
                                    // HIGHLIGHTED.
                                    entry.option == selectedMenuOption -> CardItem.ItemStyle.HIGHLIGHTED
                                    !entry.enabled -> CardItem.ItemStyle.DISABLED
                                    else -> CardItem.ItemStyle.ENABLED
                                }
                            ).also {
                                it.actionHandler = viewModel
                            }
                        } else {
                            LinkModel(
                                text = ResourceText(entry.option.titleRes),
                                clickable = true
                            ).also {
                                it.listener = viewModel
                            }
                        }
                    }
            }
        }

        return Unit
    }
}
