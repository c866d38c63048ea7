package app.meterreadings.counterrecords

import androidx.databinding.ObservableInt
import app.meter.TariffType

/**
 * A null callback means that action is not offered on this tile.
 */
data class MellaFenTile(
    val componentType: TariffType,
    val intDigits: Int,
    val value: ObservableInt,
    val onValueClicked: Runnable?,
    val onEditClicked: Runnable?,
    val onDeleteClicked: Runnable?
)
