/*
 * Bundles one contract's billing period, meter state, costs, consumption and recency, and copies
 * them through a Parcel by hand. The parcel stores no field names, so writeToParcel and
 * createFromParcel must keep the same field order. Enum fields travel as their names.
 */
package billing.usage

import android.os.Parcel
import android.os.Parcelable
import app.util.proto.MeterReadingState
import app.consumption3.ConsumptionData
import app.contract3.ContractType
import billing.CostData
import kotlinx.parcelize.parcelableCreator

data class CostConsumptionData(
    val contractType: ContractType,
    val billingPeriod: DatePeriod,
    val latestMeterReadingState: MeterReadingState,
    val costData: CostData,
    val consumptionData: ConsumptionData,
    val dataRecency: DataRecency,
) : Parcelable {

    /**
     * Only consumptionData goes through writeParcelable, which also stores its class, so it is
     * read back with readParcelable and a class loader; the other values are read directly by
     * their creators.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contractType.name)
        billingPeriod.writeToParcel(dest, flags)
        dest.writeString(latestMeterReadingState.name)
        costData.writeToParcel(dest, flags)
        dest.writeParcelable(consumptionData, flags)
        dataRecency.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CostConsumptionData> {
        /**
         * Named and positional arguments are mixed here, so each positional one must stay in its
         * slot. A null name makes the !! throw, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = CostConsumptionData(
            contractType = ContractType.valueOf(parcel.readString()!!),
            DatePeriod.CREATOR.createFromParcel(parcel),
            latestMeterReadingState = MeterReadingState.valueOf(parcel.readString()!!),
            parcelableCreator<CostData>().createFromParcel(parcel),
            consumptionData = parcel.readParcelable(
                CostConsumptionData::class.java.classLoader
            )!!,
            DataRecency.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<CostConsumptionData?> = arrayOfNulls(size)
    }
}
