/*
 * Parcelable container with a required title and description, an optional title for its
 * notification list, and a list of RemoteNotificationDto entries. writeToParcel writes the three
 * strings, then the entry count, then each entry, and the nested creator follows the same
 * sequence. Adding a field means changing both sides at the same position.
 */
package notification.dto

import android.os.Parcel
import android.os.Parcelable

data class RemoteNotificationContainerDto(
    val title: String,
    val description: String,
    val notificationsTitle: String?,
    val notifications: List<RemoteNotificationDto>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(notificationsTitle)
        out.writeInt(notifications.size)
        notifications.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteNotificationContainerDto> = RemoteNotificationContainerDtoCreator()
    }

    class RemoteNotificationContainerDtoCreator : Parcelable.Creator<RemoteNotificationContainerDto> {
        override fun createFromParcel(parcel: Parcel): RemoteNotificationContainerDto {
            // Title and description must be non-null when read, and !! throws NullPointerException
            // otherwise, while notificationsTitle may be null.
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val notificationsTitle = parcel.readString()

            // The count sizes the list, and the loop reads exactly that many entries from the
            // parcel.
            val components0 = parcel.readInt()
            val notifications = ArrayList<RemoteNotificationDto>(components0)
            for (i in 0 until components0) {
                notifications.add(RemoteNotificationDto.CREATOR.createFromParcel(parcel))
            }

            return RemoteNotificationContainerDto(title, description, notificationsTitle, notifications)
        }

        override fun newArray(size: Int): Array<RemoteNotificationContainerDto?> {
            return arrayOfNulls(size)
        }
    }
}
