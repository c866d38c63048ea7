package billing.usage

import app.meter.ReadingInfo
import customer.model.UserData
import kn.w_2

internal class ReadingsUserDataMapper(
    private val userData: UserData,
) : (List<ReadingInfo>) -> w_2<UserDataAndMeterReadings> {
    /**
     * Accepts any list, including an empty one, unlike ValidatedReadingsMapper.
     */
    override fun invoke(meterReadings: List<ReadingInfo>): w_2<UserDataAndMeterReadings> {
        return w_2.e(UserDataAndMeterReadings(userData, meterReadings))
    }
}
