/*
 * Parcelable notification entry of four nullable strings, written and read in one fixed order:
 * title, description, link title, link. RemoteNotificationContainerDto calls its creator once for
 * each entry in its list.
 */
package notification.dto

import android.os.Parcel
import android.os.Parcelable

data class RemoteNotificationDto(
    val title: String?,
    val description: String?,
    val linkTitle: String?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so any of the four fields may be missing and is read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(linkTitle)
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteNotificationDto> = RemoteNotificationDtoCreator()
    }

    class RemoteNotificationDtoCreator : Parcelable.Creator<RemoteNotificationDto> {
        override fun createFromParcel(parcel: Parcel): RemoteNotificationDto {
            return RemoteNotificationDto(
                title = parcel.readString(),
                description = parcel.readString(),
                linkTitle = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoteNotificationDto?> {
            return arrayOfNulls(size)
        }
    }
}
