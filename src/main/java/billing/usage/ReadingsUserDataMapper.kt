/*
 * Wraps the loaded readings with the fixed user data in a Single without any check, so an empty
 * list also passes.
 */
package billing.usage

import io.reactivex.rxjava3.core.Single

import app.meter.ReadingInfo
import customer.model.UserData

internal class ReadingsUserDataMapper(
    private val userData: UserData,
) : (List<ReadingInfo>) -> Single<UserDataAndMeterReadings> {
    override fun invoke(meterReadings: List<ReadingInfo>): Single<UserDataAndMeterReadings> {
        return Single.just(UserDataAndMeterReadings(userData, meterReadings))
    }
}
