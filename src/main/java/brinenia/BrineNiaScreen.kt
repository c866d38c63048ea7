/*
 * Describes the BrineNia destination, creating a new BrineNiaFragment on each createFragment call.
 * Its parcel holds only what the arguments write, namely the single placeholder int. ScreenCreator
 * reads that back through BrineNiaArguments.CREATOR, so the two classes' layouts must stay
 * aligned.
 */
package brinenia

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import app.meterreading3.ScreenArguments
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.brinenia.BrineNiaFragment

/**
 * Defaults to a fresh empty argument object, so the screen can be built without parameters.
 */
data class BrineNiaScreen(
    private val arguments: BrineNiaArguments = BrineNiaArguments()
) : FragmentScreen<BrineNiaArguments>() {

    override fun getArgs(): BrineNiaArguments = arguments

    override fun createFragment(): ViewModelFragment<BrineNiaArguments, *, *, *> = BrineNiaFragment()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        arguments.writeToParcel(out, flags)
    }

    companion object {

        @Suppress("UsePropertyAccessSyntax")
        @JvmField
        val CREATOR: Parcelable.Creator<BrineNiaScreen> = ScreenCreator()
    }

    class ScreenCreator : Parcelable.Creator<BrineNiaScreen> {

        override fun createFromParcel(source: Parcel): BrineNiaScreen {
            return BrineNiaScreen(
                BrineNiaArguments.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<BrineNiaScreen?> {
            return arrayOfNulls(size)
        }
    }
}
