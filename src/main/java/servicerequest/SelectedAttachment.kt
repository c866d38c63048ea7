/*
 * Parcelable record of a chosen attachment; the uri may be null.
 */
package servicerequest

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedAttachment(val uri: Uri?, @JvmField val name: String, @JvmField val sizeInMegabyte: Double) :
    Parcelable
