/*
 * Navigation and saving calls for the scanner screen; saveReading takes a nullable consumption.
 */
package meterreading.scanner

interface ScannerNavigator {
    fun navigateToSuccess()

    fun navigateBack()

    fun saveReading(value: Double, consumption: Double?)

    fun navigateToManualInput()
}
