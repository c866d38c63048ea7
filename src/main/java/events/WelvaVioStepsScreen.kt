/*
 * Fragment screen wrapping WelvaVioStepsArguments: getArgs returns them, and createFragment builds
 * a new WelvaVioStepsFragment on every call. Parcelling delegates entirely to the arguments, so
 * the screen's parcel is the arguments' parcel, and CREATOR reads it back with the arguments'
 * creator.
 */
package events

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.welvavio.steps.WelvaVioStepsFragment

data class WelvaVioStepsScreen(
  val arguments: WelvaVioStepsArguments,
) : FragmentScreen<WelvaVioStepsArguments>() {
  override fun getArgs() = arguments

  override fun createFragment(): ViewModelFragment<WelvaVioStepsArguments, *, *, *> {
    return WelvaVioStepsFragment()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Nothing else is written, which keeps the write side in step with createFromParcel.
    arguments.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WelvaVioStepsScreen> {
      override fun newArray(size: Int): kotlin.Array<WelvaVioStepsScreen?> =
        arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): WelvaVioStepsScreen {
        return WelvaVioStepsScreen(
          WelvaVioStepsArguments.CREATOR.createFromParcel(parcel),
        )
      }
    }
  }
}
