/*
 * Navigation screen for the personal menu that pairs PersonalMenuFragmentArguments with a new
 * PersonalMenuFragment. Its Parcel form is just the arguments, written by their writeToParcel and
 * read back by their CREATOR.
 */
package personalmenu

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.FragmentScreen
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuFragment

data class PersonalMenuScreen(
    val arguments: PersonalMenuFragmentArguments
) : FragmentScreen<PersonalMenuFragmentArguments>(), Parcelable {

    /**
     * No-argument form builds default arguments, so callers can open the menu without preparing
     * any.
     */
    constructor() : this(PersonalMenuFragmentArguments())

    override fun getArgs() = arguments

    override fun createFragment() = PersonalMenuFragment()

    override fun describeContents() = 0

    /**
     * The screen adds nothing of its own to the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = arguments.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalMenuScreen> {
            // Must stay in step with PersonalMenuFragmentArguments.writeToParcel, since that
            // method produced the bytes.
            override fun createFromParcel(parcel: Parcel) =
                PersonalMenuScreen(
                    PersonalMenuFragmentArguments.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<PersonalMenuScreen?> = arrayOfNulls(size)
        }
    }
}
