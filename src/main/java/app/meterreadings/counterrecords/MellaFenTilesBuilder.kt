/*
 * Rebuilds the view model's tile list from one meter reading when it is invoked with a minimum
 * digit count. The list is cleared first, so repeated calls replace the tiles instead of appending
 * to them.
 */
package app.meterreadings.counterrecords

import androidx.databinding.ObservableInt
import app.meter.ExistingLocalMeterReading
import app.meter.LocalMeterReading
import app.meter.NewLocalMeterReading
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel
import kotlin.math.abs
import kotlin.math.log10

class MellaFenTilesBuilder(val viewModel: CounterRecordsFragmentViewModel, val meterReading: LocalMeterReading) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        val maxDigits = p1
        viewModel.mellaFenTiles.clear()
        viewModel.mellaFenTiles.addAll(meterReading.let { meterReading ->
            val isNew = meterReading is NewLocalMeterReading
            val canEdit = isNew || (meterReading is ExistingLocalMeterReading && meterReading.editable)
            // Delete needs an existing, deletable reading with exactly one counter record; with
            // two records, no tile gets a delete handler.
            val canDelete = meterReading is ExistingLocalMeterReading && meterReading.deletable
                && meterReading.counterRecords.size == 1

            meterReading.counterRecords.mapIndexed { index, mellaFen ->
                // number of integer digits of the value, but at least maxDigits
                val digits =
                    maxOf(
                        maxDigits,
                        if (mellaFen.value == 0) 1 else log10(abs(mellaFen.value.toDouble())).toInt()
                            .inc()
                    )
                // Worked example for intDigits: the value 12345 gives log10 ≈ 4.09, which
                // truncates to 4, plus one gives 5; with maxDigits 6 the tile uses 6. Zero is
                // handled separately because log10(0) is negative infinity, and abs lets negative
                // values count their digits.
                MellaFenTile(
                    componentType = mellaFen.counterComponentType,
                    intDigits = digits,
                    value = ObservableInt(mellaFen.value),
                    onValueClicked = if (canEdit) Runnable { viewModel.onEditMeterReading(index) } else null,
                    onEditClicked = if (canEdit) Runnable { viewModel.onEditMeterReading(index) } else null,
                    onDeleteClicked = if (canDelete) Runnable(viewModel::onDeleteMeterReading) else null
                )
            }
        })
    }
}
