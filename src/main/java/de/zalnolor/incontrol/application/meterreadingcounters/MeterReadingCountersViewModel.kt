/*
 * Holds the counter readings for a chosen date and whether they are being edited, and logs
 * tracking events as the screen changes. onInitialize builds one read-only card per counter
 * record. Edits replace the whole card list with copies, and hasSelection and canSubmit are
 * recomputed from each new list. Tapping a card's info makes every card editable and asks the
 * fragment to focus that card, and a back press while editing leaves edit mode instead of the
 * screen.
 */
package de.zalnolor.incontrol.application.meterreadingcounters

import androidx.lifecycle.LiveData

import app.tracking.TrackingController
import androidx.lifecycle.map

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import ui.cards.MellaFenCardViewModel as MellaFenCard
import meterreading2.MeterReadingEvent
import ui.cards.MellaFenListener
import de.zalnolor.incontrol.application.contractadded.ContractAddedViewModel
import app.ui2.NonNullLiveData
import meterreading2.FocusMellaFen
import meterreading2.MeterReadingCountersArguments
import meterreading2.MeterReadingNone
import app.scheduling.SchedulerProvider
import app.tracking2.TrackingEvent
import java.time.LocalDate

class MeterReadingCountersViewModel(schedulerProvider: SchedulerProvider,
                                    val tracker: TrackingController) :
        BaseViewModel<MeterReadingCountersArguments, MeterReadingEvent>(schedulerProvider), MellaFenListener {

    /**
     * Stays null until onInitialize, so reading date earlier throws IllegalStateException from
     * checkNotNull.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Set only from valuesScanned in onInitialize; setEditMode changes the cards' editable flags
     * but not this field.
     */
    var editMode = false
        private set

    /** The date the counter values are entered for. */
    val date: LocalDate
        get() = checkNotNull(selectedDate)

    val counters = NonNullLiveData<List<MellaFenCard>>(emptyList())
    /**
     * Both are mapped from counters, so they update only when counters.value is assigned a new
     * list.
     */
    val hasSelection: LiveData<Boolean> = counters.map(AnyCounterSelected)
    val canSubmit: LiveData<Boolean> = counters.map(IsReadyToSubmit)

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_SHOWN)
    }

    fun setEditMode(enabled: Boolean) {
        if (enabled) {
            tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_EDIT_SHOWN)
        } else {
            tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_SHOWN)
        }

        // Every card gets the same flag, so edit mode is all-or-nothing, and for a non-empty list
        // hasSelection then equals enabled.
        counters.value = (counters.value.map {
            it.copy(editable = enabled)
        })

        if (!enabled) {
            // Sent only when leaving edit mode; the fragment passes it to i0_2.s along with the
            // records container.
            sendUiEvent(MeterReadingNone)
        }
    }

    override fun onInitialize(arguments: MeterReadingCountersArguments) = with(arguments as MeterReadingCountersArguments) {
        selectedDate = date
        editMode = valuesScanned
        counters.value = (counterRecords.map {
            // Every card starts read-only, whatever valuesScanned is.
            MellaFenCard(
                    7,
                    counterComponentType = it.counterComponentType,
                    obisCode = it.obisCode,
                    value = it.value,
                    editable = false,
                    parent = this@MeterReadingCountersViewModel
            )
        })
    }

    override fun onInfoClicked(mellaFen: MellaFenCard) {
        setEditMode(true)
        // setEditMode runs first so the card is already editable when the fragment focuses it. The
        // index is -1 if no card matches.
        sendUiEvent(FocusMellaFen(counters.value.indexOfFirst { it.isSameItem(mellaFen) }))
    }

    override fun onValueChanged(mellaFen: MellaFenCard, value: Int) {
        counters.value = (counters.value.map {
            // Matched with isSameItem, so the card for the same counter gets the new value even
            // when its other fields differ from the passed one.
            if (it.isSameItem(mellaFen)) {
                it.copy(value = value)
            } else {
                it
            }
        })
    }

    override fun isContractAdded(): Boolean =
            if (hasSelection.value == true) {
                setEditMode(false)
                true
            } else {
                tracker.logEvent(TrackingEvent.ADDMETERREADING_COUNTER_RECORDS_BACK_TAP)
                (this as Any) is ContractAddedViewModel
            }
}
