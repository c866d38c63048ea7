/*
 * Wraps cost consumption data as screen arguments and parcels it by writing that one object as a
 * nested parcelable, then reading it back through CREATOR.
 */
package brirodor

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import billing.usage.CostConsumptionData

data class BriroDorArguments(
    val data: CostConsumptionData,
) : ScreenArguments, Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BriroDorArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<BriroDorArguments> {

        override fun createFromParcel(
            parcel: Parcel
        ): BriroDorArguments =
            BriroDorArguments(
                parcel.readParcelable(
                    BriroDorArguments::class.java.classLoader
                )!!
            )

        override fun newArray(
            size: Int
        ): Array<BriroDorArguments?> =
            arrayOfNulls(size)

    }

}
