/*
 * Parcelable license entry with an id, a name and a content flag. Its e method returns the name
 * and ignores the formatter.
 */
package app.license

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.b_2
import app.ui.common.LocalizedFormatter

data class SimpleLicenseDto(
  val id: String,
  val name: String,
  val hasContent: Boolean
) : b_2(),
  Parcelable {

  override fun e(localizations: LocalizedFormatter): String {
    return name
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
    // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero value as true.
    // Fields must be read in the same order they are written here.
    out.writeInt(if (hasContent) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SimpleLicenseDto> {
    /**
     * Both strings are asserted non-null with !!, so a parcel that holds a null string throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): SimpleLicenseDto {
      return SimpleLicenseDto(
        parcel.readString()!!,
        parcel.readString()!!, parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<SimpleLicenseDto?> {
      return arrayOfNulls(size)
    }
  }
}
