/*
 * Carries a campaign id, a Reaction and an integer result code as screen arguments, with value
 * equality and Parcelable support. The parcel holds three strings in a fixed order: the id, the
 * reaction's enum name, then the result's name from EnumText. createFromParcel must read them back
 * in that same order.
 */
package app.welvavio.result

import android.os.Parcel
import android.os.Parcelable
import campaign.Reaction
import enumtext.EnumText
import app.meterreading3.ScreenArguments
import unboxing.UnboxedEnumHash

class WelvaVioResultArguments(
    val campaignId: String,
    val reaction: Reaction,
    val result: Int,
) : ScreenArguments, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelvaVioResultArguments) return false

        if (campaignId != other.campaignId) return false
        if (reaction != other.reaction) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = campaignId.hashCode()
        result1 = 31 * result1 + reaction.hashCode()
        result1 = 31 * result1 + UnboxedEnumHash.hash(result)

        return result1
    }

    override fun toString(): String {
        val result1 = campaignId
        val result2 = reaction
        val result3 = EnumText.resultToString(result)

        return "WelvaVioResultArguments(campaignId=$result1, reaction=$result2, result=$result3)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(campaignId)
        out.writeString(reaction.name)
        out.writeString(EnumText.resultName(result))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelvaVioResultArguments> = ArgumentsCreator()
    }

    class ArgumentsCreator : Parcelable.Creator<WelvaVioResultArguments> {

        /**
         * A null id or reaction string fails the !! check, and a reaction name not present in
         * Reaction makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): WelvaVioResultArguments {
            return WelvaVioResultArguments(
                parcel.readString()!!,
                Reaction.valueOf(parcel.readString()!!),
                EnumText.resultFromName(parcel.readString()),
            )
        }

        override fun newArray(size: Int): Array<WelvaVioResultArguments?> {
            return arrayOfNulls(size)
        }
    }
}
