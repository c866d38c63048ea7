/*
 * Bundles a billing period, agreed and forecasted costs, forecasted refund, cost trend and
 * certainty flag as screen arguments that travel through a Parcel. createFromParcel reads the
 * fields in exactly the order writeToParcel writes them, so any change to one side must be
 * mirrored on the other.
 */
package app.prognosis4

import android.os.Parcel
import android.os.Parcelable
import app.forecast.CostTrend as Trend
import app.meterreading3.ScreenArguments
import billing.usage.DatePeriod
import parceling.readDatePeriod
import parceling.readMoney
import parceling.writeDatePeriod
import parceling.writeMoney
import unit.Money

data class PrognosisForecastInfoArguments(
    val billingPeriod: DatePeriod,
    val agreedTotalCost: Money,
    val forecastedTotalCost: Money,
    val forecastedRefund: Money,
    val forecastedCostTrend: Trend,
    val forecastIsCertain: Boolean
) : ScreenArguments {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDatePeriod(billingPeriod)
        writeMoney(agreedTotalCost)
        writeMoney(forecastedTotalCost)
        writeMoney(forecastedRefund)
        // The trend travels as its enum constant name; valueOf throws on a name that matches no
        // constant, and the !! throws if the string is null.
        parcel.writeString(forecastedCostTrend.name)
        // The flag is written as 1 or 0, and reading treats any nonzero Int as true.
        writeInt(if (forecastIsCertain) 1 else 0)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<PrognosisForecastInfoArguments> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PrognosisForecastInfoArguments(
                readDatePeriod(),
                readMoney(),
                readMoney(),
                readMoney(),
                Trend.valueOf(readString()!!),
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PrognosisForecastInfoArguments>(size)
    }
}
