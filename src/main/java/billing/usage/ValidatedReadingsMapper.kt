/*
 * Pairs user data with the loaded readings only when at least two readings are present.
 */
package billing.usage

import io.reactivex.rxjava3.core.Single

import app.meter.ReadingInfo
import customer.model.UserData
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException

internal class ValidatedReadingsMapper(
    private val userData: UserData,
) : (List<ReadingInfo>) -> Single<UserDataAndMeterReadings> {
    override fun invoke(meterReadings: List<ReadingInfo>): Single<UserDataAndMeterReadings> =
        if (meterReadings.size < 2)
            Single.error(TwoMeterReadingsNeededException())
        else
            Single.just(UserDataAndMeterReadings(userData, meterReadings))
}
