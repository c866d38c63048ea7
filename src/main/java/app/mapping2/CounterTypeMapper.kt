/*
 * Converts an API counter type to the app's tariff type, and a missing counter type to an unknown
 * tariff.
 */
package app.mapping2

import app.meter.TariffType
import com.bravara.zuhauseplus.data.appapi.model.meterreading.CounterTypeApi

object CounterTypeMapper {
fun toCounterType(counterTypeApi: CounterTypeApi?): TariffType =
    when (counterTypeApi) {
        CounterTypeApi.HT -> TariffType.TYPE_HT
        CounterTypeApi.NT -> TariffType.TYPE_NT
        null -> TariffType.TYPE_UNKNOWN
    }
}
