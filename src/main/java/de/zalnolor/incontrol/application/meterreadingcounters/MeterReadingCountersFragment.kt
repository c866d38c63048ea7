/*
 * Carries out the counter screen's UI events and passes results to the host MeterReadingListener.
 * FocusMellaFen shows the keyboard on one card's edit text, chosen by index.
 * OnMeterReadingValuesSet forwards the date and records, and MeterReadingPlaceholder asks the host
 * to retry. The listener is resolved in onViewCreated, so the forwarding branches need that to
 * have run.
 */
package de.zalnolor.incontrol.application.meterreadingcounters

import android.os.Bundle
import android.view.View
import androidx.lifecycle.i0_2
import app.meterreading3.resolveDependency
import app.databinding.MeterReadingCountersBinding
import meterreading2.MeterReadingCountersArguments
import de.zalnolor.incontrol.commonui.views.MellaFenEditText
import de.zalnolor.zuhauseplus.R
import meterreading2.FocusMellaFen
import meterreading2.MeterReadingEvent
import meterreading2.MeterReadingListener
import meterreading2.MeterReadingNone
import meterreading2.MeterReadingPlaceholder
import meterreading2.OnMeterReadingValuesSet

class MeterReadingCountersFragment : Hilt_MeterReadingCountersFragment<MeterReadingCountersArguments, MeterReadingCountersBinding, MeterReadingEvent, MeterReadingCountersViewModel>() {

    private lateinit var parent: MeterReadingListener

    override fun onEvent(event: MeterReadingEvent) {
        when (val action = event as MeterReadingEvent) {
            is MeterReadingNone -> i0_2.s(currentBinding.countersRecordsContainer)
            is FocusMellaFen -> {
                // The index is used as a child position in the records container. indexOfFirst
                // gives -1 when no card matches, and getChildAt returns null for an out-of-range
                // index, so the safe calls then skip showing the keyboard.
                val view = currentBinding.countersRecordsContainer.getChildAt(action.recordCardIndex)
                val editText = view?.findViewById<MellaFenEditText>(R.id.counter_record_edit_text)
                editText?.showKeyboard()
            }
            is OnMeterReadingValuesSet -> parent.onCounterValuesSet(action.date, action.counterRecords)
            is MeterReadingPlaceholder -> parent.onRetry()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parent = resolveDependency(this, MeterReadingListener::class.java)
    }
}
