/*
 * Step of the save chain's flatMap. It loads the active contract's installments, then emits the
 * same save information. If that load fails, the save fails with it.
 */
package app.meterreading5

import app.meter.SaveMeterReadingInformation
import io.reactivex.rxjava3.core.Single

class SaveReadingSingleFactory(private val outer: MeterReadingPresenter) :
    (SaveMeterReadingInformation) -> Single<SaveMeterReadingInformation> {
    override fun invoke(info: SaveMeterReadingInformation): Single<SaveMeterReadingInformation> {
        return outer.dataInteractor.loadInstallments(outer.activeContract().contractNumber)
            .toSingleDefault(info)
    }
}
