/*
 * Wires the personal menu screen. Events from its view model become calls on the parent
 * PersonalMenuView, and on view creation the fragment builds one combined stream that keeps the
 * view model updated. The stream merges the contract list, Airship messages wrapped as
 * UseCaseResult and the parent's UI state. PersonalMenuStateUpdater receives each combined value
 * on the main scheduler. The subscription is stored on the view model, so a later view creation or
 * onCleared can dispose it.
 */
package de.zalnolor.incontrol.application.personalmenu

import io.reactivex.rxjava3.core.Observable

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import androidx.lifecycle.LiveDataReactiveStreams.toPublisher as s_2
import androidx.databinding.ViewDataBinding
import app.meterreading3.resolveDependency
import app.ui2.OptionalMapper
import app.ui2.ResumedLifecycleOwner
import app.usecase.AirshipMessagesUseCase.UseCaseResult
import dagger.hilt.android.AndroidEntryPoint

import personalmenu.OnClickMenuOption
import personalmenu.PersonalMenuCombiner
import personalmenu.PersonalMenuDismissAction
import personalmenu.PersonalMenuAction as PersonalMenuEvent
import personalmenu.PersonalMenuFragmentArguments
import personalmenu.PersonalMenuItem
import java.util.Optional
import personalmenu.PersonalMenuStateUpdater
import personalmenu.PersonalMenuView

@AndroidEntryPoint
class PersonalMenuFragment : Hilt_PersonalMenuFragment<PersonalMenuFragmentArguments, ViewDataBinding, PersonalMenuEvent, PersonalMenuViewModel>() {

    /**
     * Set in onViewCreated; an event handled before then would throw, as it is lateinit.
     */
    lateinit var parent: PersonalMenuView

    override fun onEvent(event: PersonalMenuEvent) {
        when (event) {
            is OnClickMenuOption -> {
                parent.selectMenuOption(event.option)
            }
            is PersonalMenuDismissAction -> {
                parent.navigateBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, PersonalMenuView::class.java)
        val model = viewModel
        // The view model outlives recreated views, so the subscription from a previous view is
        // disposed first and only one stream feeds the model.
        model.disposable?.dispose()
        val contracts = model.contractUseCase.observe()
        val airship = model.airshipRepository.airshipRepository.observeMessages().map { UseCaseResult(it) }
        // Turns the parent's UI state LiveData into an Observable
        val parentState = parent.uiState
        val lifecycleOwner = ResumedLifecycleOwner()
        @Suppress("UNCHECKED_CAST")
        val mappedState = i0_2.T(parentState) { OptionalMapper<PersonalMenuItem?, Optional<PersonalMenuItem>>().apply(it) as Optional<PersonalMenuItem> }
        // combineLatest emits nothing until the contracts, the messages and this parent state have
        // each emitted at least once.
        val uiState = Observable.fromPublisher(s_2(lifecycleOwner, mappedState))
        val disposable = Observable.combineLatest(
            contracts, airship, uiState, PersonalMenuCombiner
        )
            .observeOn(model.schedulerProvider.mainScheduler)
            .subscribe(PersonalMenuStateUpdater(model))

        model.disposable = disposable
    }
}
