/*
 * Wraps an InstallmentCheckDto so it can travel as Parcelable screen arguments. Both writing and
 * reading delegate to the DTO's own parcel code, so the wrapper adds nothing of its own to the
 * parcel.
 */
package app.installment

import android.os.Parcel
import android.os.Parcelable

data class AdjustInstallmentArguments(val data: InstallmentCheckDto) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        data.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustInstallmentArguments> =
            ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<AdjustInstallmentArguments> {
        override fun createFromParcel(parcel: Parcel): AdjustInstallmentArguments =
            AdjustInstallmentArguments(InstallmentCheckDto.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<AdjustInstallmentArguments?> =
            arrayOfNulls(size)
    }
}
