package de.zalnolor.incontrol.application.meterreadings.counterrecordedit

import android.os.Bundle
import androidx.databinding.ObservableInt
import mellafen.MellaFenEditArguments
import app.meter.TariffType
import app.scheduling.SchedulerProvider
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.util.QuatatoUtils
import java.time.format.DateTimeFormatter
import java.util.Locale

class MellaFenEditActivityViewModel(
    schedulerProvider: SchedulerProvider
) : BaseViewModel(schedulerProvider) {

    lateinit var mellaFenValue: String
    lateinit var formattedDate: String
    lateinit var value: ObservableInt
    lateinit var unit: TariffType
    lateinit var lastValue: ObservableInt

    override fun bindArguments(arguments: ScreenArguments) {
        val args = arguments as MellaFenEditArguments
        this.mellaFenValue = args.mellaFenValue
        // The quoted dots are literals. The result is a two-digit day, a two-digit month and a
        // four-digit year, separated by dots.
        this.formattedDate = DateTimeFormatter.ofPattern("dd'.'MM'.'yyyy", Locale.GERMAN).format(args.date)
        this.unit = args.unit
        this.lastValue = ObservableInt(args.lastValue)
        this.value = ObservableInt(args.value)
    }

    override fun onSaveState(bundle: Bundle) {
        super.onSaveState(bundle)
        // Only the edited value is saved. The other fields are rebuilt from the screen arguments
        // by bindArguments.
        bundle.putInt("value", this.value.get())
    }

    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        // This needs bindArguments to have run first, because value is lateinit. If the bundle is
        // null or has no "value" key, the value from the arguments is kept.
        QuatatoUtils.getBundleValue<Int>(bundle, "value")?.let {
            value.set(it)
        }
    }
}
