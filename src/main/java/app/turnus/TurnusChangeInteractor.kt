package app.turnus

import app.meterreading4.MeterReadingRepository

/**
 * The change of a contract's billing period (turnus) as the meter reading view model sees it: its
 * save handler loads the contract's readings through this repository to tell whether the readings
 * of the period are complete.
 */
class TurnusChangeInteractor(val repository: MeterReadingRepository)
