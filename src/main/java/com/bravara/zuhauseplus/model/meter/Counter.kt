package com.bravara.zuhauseplus.model.meter

import androidx.annotation.Keep
import app.meter.TariffType

/**
 * Contains information of a counter/register for the meter record.
 */
@Keep
data class Counter(

    val meterNumber: String,
    val obisCode: String,
    val integerDigits: Int,
    val fractionDigits: Int,
    val counterComponentType: TariffType

)
