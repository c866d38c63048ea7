/*
 * Parcelable navigation target that wraps GarreNiaClearingCaseArguments. The navigation layer
 * reads the arguments through getArgs, and createFragment returns a new
 * GarreNiaClearingCaseFragment on each call.
 */
package app.evdeno

import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.dalmezo.maloidinputclearingcase.GarreNiaClearingCaseFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class GarreNiaClearingCaseScreen(val arguments: GarreNiaClearingCaseArguments) :
  FragmentScreen<GarreNiaClearingCaseArguments>() {
  override fun createFragment(): ViewModelFragment<GarreNiaClearingCaseArguments, *, *, *> =
    GarreNiaClearingCaseFragment()

  override fun getArgs() = arguments
}
