/*
 * Scan event that pairs dialog arguments with a request code that defaults to 1000.
 */
package app.meterreading2

import app.navigation.MeterNotRecognizedDialogArguments

data class ShowMeterNotRecognizedDialog(
    val arguments: MeterNotRecognizedDialogArguments,
    val requestCode: Int = 1000
) : MeterReadingScanEvent()
