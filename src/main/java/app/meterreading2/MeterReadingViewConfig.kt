/*
 * Bundles active, autofocus and debug flags with the meter's properties into one value.
 */
package app.meterreading2

data class MeterReadingViewConfig(
    val isActive: Boolean,
    val isAutoFocusActive: Boolean,
    val isDebugMode: Boolean,
    val meterProperties: MeterProperties
)
