package de.zalnolor.incontrol.application.meterreadings.counterrecordedit

import android.os.Bundle
import androidx.databinding.ObservableInt
import mellafen.FinishActivityScreenObject
import mellafen.MellaFenEditArguments
import mellafen.MellaFenEditEvent
import app.meter.TariffType
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import java.time.format.DateTimeFormatter
import java.util.Locale

class MellaFenEditActivityViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel<MellaFenEditArguments, MellaFenEditEvent>(schedulerProvider) {

    lateinit var meterNumber: String
    lateinit var dateString: String
    lateinit var value: ObservableInt
    lateinit var componentType: TariffType
    lateinit var intDigits: ObservableInt

    /**
     * Set by the activity once its enter animation has finished; the keyboard then opens on the
     * value field.
     */
    var isReady = false
        set(value) {
            field = value
            if (value) {
                postUiEvent(FinishActivityScreenObject)
            }
        }

    override fun onInitialize(arguments: MellaFenEditArguments) {
        this.meterNumber = arguments.meterNumber
        // The quoted dots are literals. The result is a two-digit day, a two-digit month and a
        // four-digit year, separated by dots.
        this.dateString = DateTimeFormatter.ofPattern("dd'.'MM'.'yyyy", Locale.GERMAN).format(arguments.date)
        this.componentType = arguments.counterComponentType
        this.intDigits = ObservableInt(arguments.counterIntDigits)
        this.value = ObservableInt(arguments.counterValue)
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // Only the edited value is saved. The other fields are rebuilt from the screen arguments
        // by onInitialize.
        bundle.putInt("value", this.value.get())
    }

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        // This needs onInitialize to have run first, because value is lateinit. If the bundle is
        // null or has no "value" key, the value from the arguments is kept.
        bundle?.takeIf { it.containsKey("value") }?.getInt("value")?.let {
            value.set(it)
        }
    }
}
