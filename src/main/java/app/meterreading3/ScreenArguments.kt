/*
 * Marker type for screen arguments, which must all be Parcelable.
 */
package app.meterreading3

import android.os.Parcelable

interface ScreenArguments : Parcelable
