/*
 * Builds a list of state cards from the contract condition results in its arguments, one card per
 * result and in the same order, along with a single vertical spacing decoration for the list. It
 * also copies the eligibility flag into hasBonus. items is lateinit and exists only after
 * onInitialize; before that, hasBonus reads false.
 */
package de.zalnolor.incontrol.application.welvavio.info

import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.HiltViewModel
import app.consumption4.VerticalSpacingDecoration
import app.torbevel.WelvaVioLinkLauncher
import ralnetec.RalneTecArguments
import app.contractitem.ContractItem
import ralnetec.RalneTecEvent
import javax.inject.Inject
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.ui.state.StateCardViewModel
import app.context.StringProvider

@HiltViewModel
class RalneTecViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    val repository: WelvaVioLinkLauncher?,
    val stringResolver: StringProvider

) : BaseViewModel<RalneTecArguments, RalneTecEvent>(schedulerProvider) {

    /**
     * Built once per view model, so every reader of itemDecorations gets the same decoration
     * instance.
     */
    val itemDecorations: List<RecyclerView.ItemDecoration> = listOf(VerticalSpacingDecoration())

    lateinit var items: List<ContractItem>
    var hasBonus: Boolean = false

    override fun onInitialize(arguments: RalneTecArguments) {
        arguments as RalneTecArguments
        hasBonus = arguments.contractIsEligible
        items = arguments.contractConditionResults.map {
            // card state: 1 for a complied condition, 2 otherwise
            StateCardViewModel(
                when {
                    it.isComplied -> 1
                    else -> 2
                },
                it.displayText
            )
        }
    }

}
