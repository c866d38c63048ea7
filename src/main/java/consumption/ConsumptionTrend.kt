package consumption

import android.os.Parcel
import android.os.Parcelable
import unit.Percentage

/**
 * A consumption change as handed between the prognosis screens: the change in percent and its
 * direction. Written to parcels as the percent value and the direction's name.
 */
data class ConsumptionTrend(
    @JvmField val percentChange: Percentage,
    @JvmField val direction: TrendDirection
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(percentChange.value)
        dest.writeString(direction.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConsumptionTrend> {
            override fun createFromParcel(source: Parcel): ConsumptionTrend = ConsumptionTrend(
                Percentage(source.readDouble()),
                TrendDirection.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<ConsumptionTrend?> = arrayOfNulls(size)
        }
    }
}
