/*
 * Wraps a notification container DTO as screen arguments that can travel in a Parcel. Writing
 * delegates entirely to the container, and the creator reads back through the container's own
 * CREATOR. Both sides therefore stay in step only as long as that DTO's parcel layout does.
 */
package allnotifications

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import notification.dto.AllRemoteNotificationContainerDto

data class AllNotificationsArguments(
    val container: AllRemoteNotificationContainerDto
) : ScreenArguments {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        container.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AllNotificationsArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<AllNotificationsArguments> {

        /**
         * Reads exactly what writeToParcel wrote: one container and nothing else.
         */
        override fun createFromParcel(source: Parcel): AllNotificationsArguments {
            return AllNotificationsArguments(
                AllRemoteNotificationContainerDto.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<AllNotificationsArguments?> {
            return arrayOfNulls(size)
        }
    }
}
