/*
 * Data class implementing DailyConsumption, pairing one LocalDate with a Double value; @Keep stops
 * shrinking from removing it.
 */
package com.bravara.zuhauseplus.model.consumption

import androidx.annotation.Keep
import app.consumption3.DailyConsumption
import java.time.LocalDate

@Keep
data class DailyConsumptionDto(
    override val date: LocalDate,
    override val value: Double
) : DailyConsumption
