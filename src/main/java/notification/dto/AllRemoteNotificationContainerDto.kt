/*
 * Parcelable container holding a title, a description and a list of notification groups, flattened
 * into a Parcel by hand. writeToParcel writes the two strings, then the group count, then each
 * group in turn. The nested creator reads them back in exactly that order and hands each group to
 * AllRemoteNotificationGroupDto.CREATOR, so both sides must change together.
 */
package notification.dto

import android.os.Parcel
import android.os.Parcelable

data class AllRemoteNotificationContainerDto(
    val title: String,
    val description: String,
    val notificationGroups: List<AllRemoteNotificationGroupDto>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeInt(notificationGroups.size)
        notificationGroups.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllRemoteNotificationContainerDto> = AllRemoteNotificationContainerDtoCreator()
    }

    class AllRemoteNotificationContainerDtoCreator : Parcelable.Creator<AllRemoteNotificationContainerDto> {
        override fun createFromParcel(parcel: Parcel): AllRemoteNotificationContainerDto {
            // Both strings must be non-null when read, and a null in the parcel makes !! throw
            // NullPointerException.
            val title = parcel.readString()!!
            val description = parcel.readString()!!

            // The count written before the groups sizes the list and bounds the loop, and a count
            // of zero gives an empty list.
            val components0 = parcel.readInt()
            val notificationGroups = ArrayList<AllRemoteNotificationGroupDto>(components0)
            for (i in 0 until components0) {
                notificationGroups.add(AllRemoteNotificationGroupDto.CREATOR.createFromParcel(parcel))
            }

            return AllRemoteNotificationContainerDto(title, description, notificationGroups)
        }

        override fun newArray(size: Int): Array<AllRemoteNotificationContainerDto?> {
            return arrayOfNulls(size)
        }
    }
}
