package app.prognosis

import app.account.usecase.SupplierTask
import app.async.TaskSource
import app.contract3.ContractContainer
import app.meter.MeterReading

class CalculatePrognosisFunction(private val prognosis: PrognosisCalculator,
                                  private val tariff: ContractContainer) : Function1<List<MeterReading>, TaskSource> {
    /**
     * Wraps the tariff, the calculator and the given meter readings into one SupplierTask for a
     * TaskSource.
     */
    override fun invoke(installments: List<MeterReading>): TaskSource {
        return TaskSource(SupplierTask(tariff, prognosis, installments), 1)
    }
}
