/*
 * Immutable bundle of demo values: contract type, previous meter reading value and date, optional
 * base and commodity prices, consumption figures and installment information.
 */
package app.demo2

import billing.InstallmentInformation
import app.contract3.ContractType
import app.demo.DemoDataSource
import com.bravara.zuhauseplus.model.consumption.InterpolatedConsumptionDto
import com.bravara.zuhauseplus.model.forecast.ExtrapolatedConsumptionDto
import java.time.LocalDate

/**
 * Because the defaulted contractType comes first, callers who omit it must pass the other
 * arguments by name.
 */
data class DemoData(val contractType: ContractType = DemoDataSource.defaultContractType,
                    val previousMeterReadingValue: Int,
                    val previousMeterReadingDate: LocalDate,
                    val monthlyBasePrice: Double?,
                    val commodityPrice: Double?,
                    val interpolatedConsumption: InterpolatedConsumptionDto,
                    val extrapolatedConsumptionAndCost: ExtrapolatedConsumptionDto,
                    val installment: InstallmentInformation)
