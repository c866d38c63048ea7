/*
 * Scan event holding a single torchOn Boolean.
 */
package app.meterreading2

data class SetTorchState(val torchOn: Boolean) : MeterReadingScanEvent()
