/*
 * Carries the figures for the prognosis consumption info screen: the contract type, the dates of
 * the last three meter readings, previous and current total and monthly consumption, and the
 * monthly trend. It travels as a Parcelable through ScreenArguments. writeToParcel and
 * CREATOR.createFromParcel must handle the nine fields in the same order, because a Parcel is read
 * back in the order it was written. Adding or reordering a field means changing both methods
 * together.
 */
package action

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.i0_2
import app.consumption4.CompatUtils
import app.meterreading3.ScreenArguments
import contracts.ContractTypeValue
import java.time.LocalDate
import consumption.ConsumptionTrend
import unit.Energy

data class PrognosisConsumptionInfoArguments(
    val contractType: ContractTypeValue,
    val thirdLatestMeterReadingDate: LocalDate,
    val secondLatestMeterReadingDate: LocalDate,
    val latestMeterReadingDate: LocalDate,
    val previousTotalConsumption: Energy,
    val previousMonthlyConsumption: Energy,
    val currentTotalConsumption: Energy,
    val currentMonthlyConsumption: Energy,
    val monthlyConsumptionChange: ConsumptionTrend
) : ScreenArguments {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The contract type is stored as its enum name and restored with valueOf. A null string
        // fails at the !! on read, and a name with no matching constant makes valueOf throw.
        out.writeString(contractType.name)
        // The three dates are handed to i0_2.F0 oldest first. The reader calls i0_2.v three times
        // in that same order to fill the constructor slots.
        i0_2.F0(thirdLatestMeterReadingDate, out)
        i0_2.F0(secondLatestMeterReadingDate, out)
        i0_2.F0(latestMeterReadingDate, out)
        CompatUtils.writeMeasurement(previousTotalConsumption, out)
        CompatUtils.writeMeasurement(previousMonthlyConsumption, out)
        CompatUtils.writeMeasurement(currentTotalConsumption, out)
        CompatUtils.writeMeasurement(currentMonthlyConsumption, out)
        // The trend is written last by its own writeToParcel, so ConsumptionTrend.CREATOR can read
        // it from the position left after the four measurements.
        monthlyConsumptionChange.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PrognosisConsumptionInfoArguments> {
        override fun createFromParcel(parcel: Parcel): PrognosisConsumptionInfoArguments {
            // Constructor arguments are evaluated in order, so each read call consumes the value
            // written by the matching line of writeToParcel.
            return PrognosisConsumptionInfoArguments(
                ContractTypeValue.valueOf(parcel.readString()!!),
                i0_2.v(parcel),
                i0_2.v(parcel),
                i0_2.v(parcel),
                CompatUtils.readMeasurement(parcel),
                CompatUtils.readMeasurement(parcel),
                CompatUtils.readMeasurement(parcel),
                CompatUtils.readMeasurement(parcel),
                ConsumptionTrend.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrognosisConsumptionInfoArguments?> {
            return arrayOfNulls(size)
        }
    }
}
