/*
 * Declares the three per-contract Singles that MeterReadingsPresenterImpl zips together.
 * MeterReadingsInteractor implements it, and two of its methods expose RxJava's SingleMap type
 * directly.
 */
package meterreadings

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleMap

import app.contract3.ContractContainer
import app.meter.MeterReading
import app.meter.OfflineMeterReading


internal interface MeterReadingsRepository {

    fun loadReadings(contractWithFlags: ContractContainer): SingleMap<*, Map<String, Set<String>>>

    fun observeReadings(contractNumber: String): SingleMap<*, List<OfflineMeterReading>>

    fun fetchReadingsAndPeriod(contractNumber: String): Single<List<MeterReading>>
}
