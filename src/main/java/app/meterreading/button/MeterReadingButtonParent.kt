/*
 * Callbacks the meter reading button presenter uses to open entry, navigate or close.
 */
package app.meterreading.button

import app.meterreading5.AddMeterReadingArguments

public interface MeterReadingButtonParent {
    fun showMeterReadingEntry()
    fun navigate(arguments: AddMeterReadingArguments)
    fun close()
}
