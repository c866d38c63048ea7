/*
 * Carries a condition's type, display text and complied flag across Android Parcels. writeToParcel
 * and CREATOR must keep the same field order: type, then the flag as an int, then the text.
 */
package condition

import android.os.Parcel
import android.os.Parcelable

data class ConditionResultDto(
        val type: String,
        val displayText: String,
        val isComplied: Boolean
) : Parcelable {

    override fun toString(): String =
            "ConditionResultDto(type=$type, isComplied=$isComplied, displayText=$displayText)"

    /**
     * Covers the same three fields that the generated equals compares, so the two stay consistent.
     * For example, a type hash of 2, complied true and a text hash of 5 give (2*31+1)*31+5 = 1958.
     */
    override fun hashCode(): Int =
            (type.hashCode() * 31 + (if (isComplied) 1 else 0)) * 31 + displayText.hashCode()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and read back as !=
        // 0.
        writeInt((if (isComplied) 1 else 0))
        writeString(displayText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConditionResultDto> {
            override fun createFromParcel(source: Parcel): ConditionResultDto {
                val type = source.readString()
                val isComplied = source.readInt() != 0
                val displayText = source.readString()
                // The fields are non-null when written, so the !! checks only fail on a parcel
                // laid out differently.
                return ConditionResultDto(type!!, displayText!!, isComplied)
            }
            override fun newArray(size: Int): Array<ConditionResultDto?> = arrayOfNulls(size)
        }
    }
}
