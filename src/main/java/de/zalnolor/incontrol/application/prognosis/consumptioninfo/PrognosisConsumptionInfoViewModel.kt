/*
 * Holds the data the consumption info screen binds to. On initialization it reads
 * PrognosisConsumptionInfoArguments, keeps the contract type and builds one
 * ConsumptionDiagramViewModel from the three latest meter reading dates and the consumption
 * figures.
 */
package de.zalnolor.incontrol.application.prognosis.consumptioninfo

import action.PrognosisConsumptionInfoArguments
import diagram.ConsumptionDiagramViewModel
import contracts.ContractTypeValue
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider

class PrognosisConsumptionInfoViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel<ScreenArguments, Any>(schedulerProvider) {

    /**
     * Both lateinit fields are set only in onInitialize, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contractType: ContractTypeValue
    lateinit var diagramViewModel: ConsumptionDiagramViewModel


    override fun onInitialize(arguments: ScreenArguments) {
        // Any other ScreenArguments type makes this cast throw. After it, arguments is smart-cast,
        // so its fields can be read directly.
        arguments as PrognosisConsumptionInfoArguments
        this.contractType = arguments.contractType

        // Arguments are positional, so their order must match the constructor: dates from third
        // latest to latest, then previous, current and change values.
        diagramViewModel = ConsumptionDiagramViewModel(
            arguments.thirdLatestMeterReadingDate,
            arguments.secondLatestMeterReadingDate,
            arguments.latestMeterReadingDate,
            arguments.previousTotalConsumption,
            arguments.previousMonthlyConsumption,
            arguments.currentTotalConsumption,
            arguments.currentMonthlyConsumption,
            arguments.monthlyConsumptionChange
        )
    }
}
