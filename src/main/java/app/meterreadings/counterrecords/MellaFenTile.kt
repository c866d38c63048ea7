/*
 * Immutable display model for one counter record: its tariff component, digit width, observable
 * value, and three click handlers, each of which may be null.
 */
package app.meterreadings.counterrecords

import androidx.databinding.ObservableInt
import app.meter.TariffType

data class MellaFenTile(
    @JvmField
    val componentType: TariffType,
    @JvmField
    val intDigits: Int,
    @JvmField
    val value: ObservableInt,
    @JvmField
    val onValueClicked: Runnable?,
    @JvmField
    val onEditClicked: Runnable?,
    @JvmField
    val onDeleteClicked: Runnable?
)
