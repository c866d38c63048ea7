/*
 * Argument type with no fields of its own. Its parcel carries one int, which createFromParcel
 * reads and discards before returning a new instance.
 */
package syteria

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.SingletonScreenArguments

class SyteRiaArguments : SingletonScreenArguments() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SyteRiaArguments> {
      override fun newArray(size: Int): kotlin.Array<SyteRiaArguments?> =
        arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): SyteRiaArguments {
        // Reading this int consumes the value written by writeToParcel, so the parcel position
        // stays aligned.
        parcel.readInt()
        return SyteRiaArguments()
      }
    }
  }
}
