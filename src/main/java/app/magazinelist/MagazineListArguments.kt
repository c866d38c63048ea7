/*
 * Parcelable arguments with no fields, built on SingletonScreenArguments.
 */
package app.magazinelist

import kotlinx.parcelize.Parcelize
import app.meterreading3.SingletonScreenArguments

@Parcelize
class MagazineListArguments : SingletonScreenArguments()
