/*
 * Maps an interpolated consumption response into an InterpolatedConsumptionDto holding daily and
 * monthly series. toInterpolatedConsumptionByContract picks which remote block to read, and
 * toInterpolatedConsumptionDto converts it. The result is always a DTO, never null, because absent
 * data turns into empty lists.
 */
package app.mapping2

import app.util.parseLocalDate
import app.util.requireJsonValue
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.InterpolatedConsumptionResponse
import com.bravara.zuhauseplus.data.appapi.model.consumptioncalculation.RemoteInterpolatedConsumption
import com.bravara.zuhauseplus.data.appapi.model.userdata.PredictionContractTypeRemote
import com.bravara.zuhauseplus.model.consumption.DailyConsumptionDto
import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto
import com.bravara.zuhauseplus.model.consumption.MonthlyConsumptionDto

/**
 * A null consumption and a null dayAndMonthInterpolations both fall through to the elvis branch
 * with two empty lists. When present, each series is mapped separately, so a missing daily list
 * still leaves the monthly list intact. Every field of each entry goes through requireJsonValue
 * before parsing.
 */
fun toInterpolatedConsumptionDto(consumption: RemoteInterpolatedConsumption?) =
    consumption?.dayAndMonthInterpolations?.let { interpolation ->
        InterpolatedConsumptionDto(
            dailyConsumptions = interpolation.interpolatedDailyConsumption
                ?.map { remote ->
                    DailyConsumptionDto(
                        date = remote.date.let { requireJsonValue(it); it.parseLocalDate() },
                        value = remote.value.let { requireJsonValue(it); it.toDouble() },
                    )
                } ?: emptyList(),
            monthlyConsumptions = interpolation.interpolatedMonthlyConsumption
                ?.map { remote ->
                    MonthlyConsumptionDto(
                        date = remote.date.let { requireJsonValue(it); it.parseLocalDate() },
                        startDate = remote.startDate.let { requireJsonValue(it); it.parseLocalDate() },
                        endDate = remote.endDate.let { requireJsonValue(it); it.parseLocalDate() },
                        sum = remote.summe.let { requireJsonValue(it); it.toDouble() },
                        average = remote.average.let { requireJsonValue(it); it.toDouble() },
                        count = remote.count.let { requireJsonValue(it); it.toInt() },
                    )
                } ?: emptyList(),
        )
    } ?: InterpolatedConsumptionDto(
        dailyConsumptions = emptyList(),
        monthlyConsumptions = emptyList(),
    )

/**
 * For GAS, the gas-specific block is used only when it is non-null; otherwise the general
 * interpolatedConsumption is used. Every other contract type, and null, reads the general block.
 */
fun toInterpolatedConsumptionByContract(
    remote: PredictionContractTypeRemote?,
    response: InterpolatedConsumptionResponse
): InterpolatedConsumptionDto =
    if (remote == PredictionContractTypeRemote.GAS) {
        if (response.interpolatedGasConsumptionInKwh != null) {
            toInterpolatedConsumptionDto(response.interpolatedGasConsumptionInKwh)
        } else {
            toInterpolatedConsumptionDto(response.interpolatedConsumption)
        }
    } else {
        toInterpolatedConsumptionDto(response.interpolatedConsumption)
    }
