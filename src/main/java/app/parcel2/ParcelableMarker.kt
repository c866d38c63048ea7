/*
 * A parcelable screen-arguments subclass with no fields, carrying no data of its own.
 */
package app.parcel2

import app.meterreading3.SingletonScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
class ParcelableMarker : SingletonScreenArguments()
