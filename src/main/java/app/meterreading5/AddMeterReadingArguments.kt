package app.meterreading5

import app.meterreading3.ScreenArguments

/**
 * Arguments of the add meter reading screen (extra "arguments"): a new reading
 * (EmptyMeterReadingArguments) or an existing one to edit (EditMeterReadingArguments).
 */
abstract class AddMeterReadingArguments : ScreenArguments
