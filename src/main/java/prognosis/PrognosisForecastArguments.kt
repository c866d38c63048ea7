/*
 * Holds the agreed and forecast total costs for a billing period, along with the forecast refund,
 * an Int cost-trend code and two flags, and moves them through a Parcel. DatePeriod and Money
 * values go through ParcelHelpers, imported as CostCircleLegendItemStyleable. The trend Int goes
 * through CostTrends, imported as ProtoEnumUtils. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package prognosis

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import billing.usage.DatePeriod
import parceling.ParcelHelpers as CostCircleLegendItemStyleable
import trend.CostTrends as ProtoEnumUtils
import unit.Money

data class PrognosisForecastArguments(
	val billingPeriod: DatePeriod,
	val agreedTotalCost: Money,
	val forecastedTotalCost: Money,
	val forecastedRefund: Money,
	val forecastedCostTrend: Int,
	val forecastIsCertain: Boolean,
	val welvaVioForecastHintVisible: Boolean
) : ScreenArguments {

	override fun describeContents() = 0

	/**
	 * Overridden so the trend prints as the text from trendToString rather than as the raw Int;
	 * the other fields print as plain values.
	 */
	override fun toString(): String {
		return "PrognosisForecastArguments(billingPeriod=$billingPeriod, agreedTotalCost=$agreedTotalCost, " +
			"forecastedTotalCost=$forecastedTotalCost, forecastedRefund=$forecastedRefund, " +
			"forecastedCostTrend=${ProtoEnumUtils.trendToString(forecastedCostTrend)}, " +
			"forecastIsCertain=$forecastIsCertain, welvaVioForecastHintVisible=$welvaVioForecastHintVisible)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			CostCircleLegendItemStyleable.writeDatePeriod(billingPeriod, out)
			CostCircleLegendItemStyleable.writeMoney(agreedTotalCost, out)
			CostCircleLegendItemStyleable.writeMoney(forecastedTotalCost, out)
			CostCircleLegendItemStyleable.writeMoney(forecastedRefund, out)
			// The trend is parcelled by its name, not by its Int, and restored through
			// trendFromName; on reading, the !! throws if the string comes back null.
			writeString(ProtoEnumUtils.trendName(forecastedCostTrend))
			writeInt(if (forecastIsCertain) 1 else 0)
			writeInt(if (welvaVioForecastHintVisible) 1 else 0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PrognosisForecastArguments> =
			object : Parcelable.Creator<PrognosisForecastArguments> {
				// Reads in write order: the period, then three Money values (agreed total,
				// forecast total, refund), then the trend name, then two int flags where nonzero
				// means true.
				override fun createFromParcel(parcel: Parcel): PrognosisForecastArguments {
					return PrognosisForecastArguments(
						billingPeriod = CostCircleLegendItemStyleable.readDatePeriod(parcel),
						agreedTotalCost = CostCircleLegendItemStyleable.readMoney(parcel),
						forecastedTotalCost = CostCircleLegendItemStyleable.readMoney(parcel),
						forecastedRefund = CostCircleLegendItemStyleable.readMoney(parcel),
						forecastedCostTrend = ProtoEnumUtils.trendFromName(parcel.readString()!!),
						forecastIsCertain = parcel.readInt() != 0,
						welvaVioForecastHintVisible = parcel.readInt() != 0
					)
				}

				override fun newArray(size: Int): Array<PrognosisForecastArguments?> {
					return arrayOfNulls(size)
				}
			}
	}
}
