/*
 * Parcelable group of notifications with an optional title. The title is written first, then the
 * entry count, then each AllRemoteNotificationDto. The creator reads the title, uses the count to
 * size the list and run the loop, and hands each entry to AllRemoteNotificationDto.CREATOR, so
 * writer and reader must keep this order.
 */
package notification.dto

import android.os.Parcel
import android.os.Parcelable

data class AllRemoteNotificationGroupDto(
    val title: String?,
    val notifications: List<AllRemoteNotificationDto>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeInt(notifications.size)
        notifications.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllRemoteNotificationGroupDto> = AllRemoteNotificationGroupDtoCreator()
    }

    class AllRemoteNotificationGroupDtoCreator : Parcelable.Creator<AllRemoteNotificationGroupDto> {
        override fun createFromParcel(parcel: Parcel): AllRemoteNotificationGroupDto {
            val title = parcel.readString()

            // For example, a group of three entries writes 3 and then three four-string records,
            // while a count of zero gives an empty list.
            val components0 = parcel.readInt()
            val notifications = ArrayList<AllRemoteNotificationDto>(components0)
            for (i in 0 until components0) {
                notifications.add(AllRemoteNotificationDto.CREATOR.createFromParcel(parcel))
            }

            return AllRemoteNotificationGroupDto(title, notifications)
        }

        override fun newArray(size: Int): Array<AllRemoteNotificationGroupDto?> {
            return arrayOfNulls(size)
        }
    }
}
