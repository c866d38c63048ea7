/*
 * Parcelable notification entry made of four nullable strings: title, description, link title and
 * link. writeToParcel and createFromParcel handle them in the same fixed order.
 * AllRemoteNotificationGroupDto relies on that order when it reads entries back to back from one
 * parcel.
 */
package notification.dto

import android.os.Parcel
import android.os.Parcelable

data class AllRemoteNotificationDto(
    val title: String?,
    val description: String?,
    val linkTitle: String?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(linkTitle)
        out.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllRemoteNotificationDto> = AllRemoteNotificationDtoCreator()
    }

    class AllRemoteNotificationDtoCreator : Parcelable.Creator<AllRemoteNotificationDto> {
        override fun createFromParcel(parcel: Parcel): AllRemoteNotificationDto {
            // Named arguments are evaluated top to bottom, so the reads follow the write order,
            // and null strings come back as null.
            return AllRemoteNotificationDto(
                title = parcel.readString(),
                description = parcel.readString(),
                linkTitle = parcel.readString(),
                link = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AllRemoteNotificationDto?> {
            return arrayOfNulls(size)
        }
    }
}
