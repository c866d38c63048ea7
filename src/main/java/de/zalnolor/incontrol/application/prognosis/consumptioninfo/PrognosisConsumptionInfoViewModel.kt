package de.zalnolor.incontrol.application.prognosis.consumptioninfo

import action.PrognosisConsumptionInfoArguments
import app.consumption.diagram.ConsumptionDiagramViewModel
import app.contract.type.ContractTypeValue
import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.scheduling.SchedulerProvider

class PrognosisConsumptionInfoViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel(schedulerProvider) {

    lateinit var consumptionInfo: ContractTypeValue
    lateinit var consumptionInfoUiModel: ConsumptionDiagramViewModel


    /**
     * Throws ClassCastException unless given PrognosisConsumptionInfoArguments. Both lateinit
     * fields stay unset until this runs, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onArgumentsReceived(arguments: ScreenArguments) {
        arguments as PrognosisConsumptionInfoArguments
        this.consumptionInfo = arguments.contractType

        // Arguments are passed by position, oldest reading date first; keep this order in step
        // with the constructor's parameters.
        consumptionInfoUiModel = ConsumptionDiagramViewModel(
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
