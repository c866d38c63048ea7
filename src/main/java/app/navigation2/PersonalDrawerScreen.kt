/*
 * Screen entry that creates a PersonalDrawerFragment and carries PersonalDrawerArguments,
 * defaulting to a fresh instance. It parcels itself only by delegating to those arguments, so its
 * parcel holds exactly the single int they write. The creator rebuilds the screen by reading that
 * same layout back through PersonalDrawerArguments.CREATOR.
 */
package app.navigation2

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.meterreading3.ArgsScreen
import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerFragment

data class PersonalDrawerScreen(
    val arguments: PersonalDrawerArguments = PersonalDrawerArguments()
) : ArgsScreen<PersonalDrawerArguments>() {
    /**
     * Creates a new fragment on every call rather than reusing one.
     */
    override fun instantiateFragment(): Fragment {
        return PersonalDrawerFragment()
    }

    override fun getArgs(): PersonalDrawerArguments {
        return arguments
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes no fields of its own, so createFromParcel must read only through the arguments'
        // creator to stay in step.
        arguments.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PersonalDrawerScreen> = PersonalDrawerScreenCreator()
    }

    class PersonalDrawerScreenCreator : Parcelable.Creator<PersonalDrawerScreen> {
        override fun createFromParcel(parcel: Parcel): PersonalDrawerScreen {
            return PersonalDrawerScreen(PersonalDrawerArguments.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PersonalDrawerScreen?> {
            return arrayOfNulls(size)
        }
    }
}
