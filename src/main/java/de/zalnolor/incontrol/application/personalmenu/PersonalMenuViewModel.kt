/*
 * Holds the personal menu's display state and turns clicks on its header, cards and links into
 * menu actions. The fragment subscribes a combined stream that updates this model and stores that
 * subscription in disposable, which onCleared disposes. A header click posts a dismiss action. A
 * card or link click posts OnClickMenuOption, which the fragment forwards to its parent view.
 */
package de.zalnolor.incontrol.application.personalmenu

import io.reactivex.rxjava3.disposables.Disposable

import androidx.recyclerview.widget.RecyclerView
import app.ui2.NonNullLiveData
import app.usecase.AirshipMessagesUseCase
import app.card.CardActionHandler
import app.card.CardItem
import app.ui.common.ResourceText
import contracts.ContractTypeValue
import elvavik.ElvaVikClickListener
import elvavik.ElvaVikViewModel
import app.contract.usecase.ObserveAllContractsUseCase
import link.LinkClickListener
import link.LinkModel
import com.matbadev.dabirva.ItemViewModel as ContractItem

import personalmenu.OnClickMenuOption
import personalmenu.PersonalMenuAction
import personalmenu.PersonalMenuBuilder
import personalmenu.PersonalMenuDismissAction
import personalmenu.PersonalMenuFragmentArguments
import personalmenu.PersonalMenuItem
import personalmenu.PersonalMenuItemDecoration

class PersonalMenuViewModel(
    schedulerProvider: app.scheduling.SchedulerProvider,
    internal val contractUseCase: ObserveAllContractsUseCase,
    internal val router: PersonalMenuBuilder,
    internal val airshipRepository: AirshipMessagesUseCase
) : app.meterreading3.BaseViewModel<PersonalMenuFragmentArguments, PersonalMenuAction>(schedulerProvider),
    ElvaVikClickListener,
    CardActionHandler,
    LinkClickListener {

    /**
     * Kept here rather than in the fragment so that it is disposed in onCleared; the fragment
     * replaces it on each view creation.
     */
    var disposable: Disposable? = null
    /**
     * Starts at defaultState, so observers always see a non-null header.
     */
    val headerState: NonNullLiveData<ElvaVikViewModel> = NonNullLiveData(defaultState)
    val menuItemsState: NonNullLiveData<List<ContractItem>> = NonNullLiveData(emptyList())
    val itemDecorations: List<RecyclerView.ItemDecoration> = listOf(PersonalMenuItemDecoration())

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    override fun onInitialize(arguments: PersonalMenuFragmentArguments) {
        arguments as PersonalMenuFragmentArguments
    }

    override fun onElvaVikClicked(elvaVik: ElvaVikViewModel) {
        postUiEvent(PersonalMenuDismissAction)
    }

    override fun onItemClicked(item: CardItem) {
        postUiEvent(OnClickMenuOption(item.menuItem))
    }

    override fun onLinkClicked(linkModel: LinkModel) {
        // The cast throws ClassCastException when the link text is not a ResourceText. The menu
        // item is then matched by its title resource, and a missing match throws
        // UnsupportedOperationException.
        val textResource = (linkModel.text as ResourceText).textRes
        val menuItem = PersonalMenuItem.values().find { it.titleRes == textResource }
            ?: throw UnsupportedOperationException()
        postUiEvent(OnClickMenuOption(menuItem))
    }

    companion object {
        val defaultState = ElvaVikViewModel(
            "", ContractTypeValue.UNKNOWN, 1, "", true, false, false, true
        )
    }
}
