/*
 * Navigation screen that creates a LorveNoCheckFragment and hands it the wrapped arguments. Its
 * parcel form is exactly the arguments' form: writeToParcel delegates to them and the creator
 * rebuilds them with their CREATOR, so both sides must stay in step.
 */
package ralviro

import android.os.Parcel
import android.os.Parcelable
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.registrationsecretcheck.LorveNoCheckFragment
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments

data class LorveNoCheckScreen(val arguments: LorveNoCheckFragmentArguments) :
    FragmentScreen<LorveNoCheckFragmentArguments>(), Parcelable {
  override fun getArgs(): LorveNoCheckFragmentArguments = arguments

  override fun createFragment(): ViewModelFragment<LorveNoCheckFragmentArguments, *, *, *> {
    return LorveNoCheckFragment()
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Adds no fields of its own, so the parcel holds only the serialized SecretTypeInformation.
    arguments.writeToParcel(out, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<LorveNoCheckScreen> = ScreenCreator()
  }

  private class ScreenCreator : Parcelable.Creator<LorveNoCheckScreen> {
    override fun createFromParcel(parcel: Parcel): LorveNoCheckScreen {
      return LorveNoCheckScreen(
          LorveNoCheckFragmentArguments.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<LorveNoCheckScreen?> {
      return arrayOfNulls(size)
    }
  }
}
