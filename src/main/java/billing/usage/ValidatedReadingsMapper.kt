package billing.usage

import app.meter.ReadingInfo
import customer.model.UserData
import com.bravara.zuhauseplus.model.meter.TwoMeterReadingsNeededException
import kn.w_2

internal class ValidatedReadingsMapper(
    private val userData: UserData,
) : (List<ReadingInfo>) -> w_2<UserDataAndMeterReadings> {
    override fun invoke(meterReadings: List<ReadingInfo>): w_2<UserDataAndMeterReadings> =
        if (meterReadings.size < 2)
            w_2.d(TwoMeterReadingsNeededException())
        else
            w_2.e(UserDataAndMeterReadings(userData, meterReadings))
}
