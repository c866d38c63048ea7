/*
 * Describes a navigation screen that creates a ConnectContractStepsFragment and supplies a
 * ResultOk as its arguments. Parceling is delegated entirely to ResultOk: writeToParcel writes
 * only the data of the arguments. CREATOR then rebuilds the screen by reading a ResultOk through
 * ResultOk.CREATOR, so both directions depend on the parcel format of ResultOk.
 */
package app.ui.entry

import android.os.Parcel
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragment
import android.os.Parcelable

data class ConnectContractStepsScreen(private val arguments: ResultOk = ResultOk()) : FragmentScreen<ResultOk>() {

    override fun getArgs(): ResultOk = arguments

    override fun createFragment(): ViewModelFragment<ResultOk, *, *, *> = ConnectContractStepsFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectContractStepsScreen> {
            override fun createFromParcel(parcel: Parcel) = ConnectContractStepsScreen(ResultOk.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int): Array<ConnectContractStepsScreen?> = arrayOfNulls(size)
        }
    }
}
