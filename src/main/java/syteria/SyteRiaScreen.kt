/*
 * Fragment screen that builds a SyteRiaFragment and holds only its SyteRiaArguments as state.
 * Equality, hashing and toString are written by hand and all defer to the arguments, as a data
 * class would. Parcelling writes just the arguments, and CREATOR rebuilds the screen from them.
 */
package syteria

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.syteria.SyteRiaFragment

internal class SyteRiaScreen(
  val arguments: SyteRiaArguments = SyteRiaArguments(),
) : FragmentScreen<SyteRiaArguments>() {
  override fun getArgs(): SyteRiaArguments = arguments

  override fun createFragment(): ViewModelFragment<SyteRiaArguments, *, *, *> {
    return SyteRiaFragment()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyteRiaScreen) return false
    if (arguments != other.arguments) return false
    return true
  }

  override fun hashCode(): Int {
    return arguments.hashCode()
  }

  override fun toString(): String {
    return "SyteRiaScreen(arguments=$arguments)"
  }


  override fun describeContents(): Int {
    return 0
  }

  /**
   * The screen adds no bytes of its own, so its parcel is exactly the arguments' single int.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    arguments.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<SyteRiaScreen> {
      override fun newArray(size: Int): kotlin.Array<SyteRiaScreen?> =
        arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): SyteRiaScreen {
        return SyteRiaScreen(
          SyteRiaArguments.CREATOR.createFromParcel(parcel),
        )
      }
    }
  }
}
