/*
 * Carries the forecast refund and three flags to the tips screen and flattens them into a Parcel:
 * the money first through CostCircleLegendItemStyleable, then each Boolean as an Int. Parcel
 * fields have no names, so createFromParcel must read them in exactly the write order.
 */
package app.prognosis.tips

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import parceling.ParcelHelpers as CostCircleLegendItemStyleable
import unit.Money

data class PrognosisTipsArguments(
    val forecastedRefund: Money,
    val forecastIsCertain: Boolean,
    val installmentChangeRecommended: Boolean,
    val energyMarketCurrentlyInsecure: Boolean
) : ScreenArguments, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        CostCircleLegendItemStyleable.writeMoney(forecastedRefund, parcel)
        // Booleans are written as 1 or 0, and on reading any nonzero value counts as true.
        parcel.writeInt(if (forecastIsCertain) 1 else 0)
        parcel.writeInt(if (installmentChangeRecommended) 1 else 0)
        parcel.writeInt(if (energyMarketCurrentlyInsecure) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android's Parcelable mechanism looks up a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<PrognosisTipsArguments> {
        override fun createFromParcel(parcel: Parcel): PrognosisTipsArguments = PrognosisTipsArguments(
            forecastedRefund = CostCircleLegendItemStyleable.readMoney(parcel),
            forecastIsCertain = parcel.readInt() != 0,
            installmentChangeRecommended = parcel.readInt() != 0,
            energyMarketCurrentlyInsecure = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<PrognosisTipsArguments?> = arrayOfNulls(size)
    }
}
