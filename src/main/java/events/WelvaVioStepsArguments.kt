/*
 * Parcelable arguments holding a campaign id, an eligibility flag and a list of condition results.
 * writeToParcel and CREATOR must use the same field order: string, flag as int, list size, then
 * each result.
 */
package events

import android.os.Parcel
import android.os.Parcelable
import app.meterreading3.ScreenArguments
import condition.ConditionResult

data class WelvaVioStepsArguments(
  val campaignId: String,
  val contractIsEligible: Boolean,
  val contractConditionResults: List<ConditionResult>,
) : ScreenArguments {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(campaignId)

    dest.writeInt(if (contractIsEligible) 1 else 0)

    dest.writeInt(contractConditionResults.size)
    contractConditionResults.forEach { it.writeToParcel(dest, flags) }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<WelvaVioStepsArguments> {
      override fun newArray(size: Int): kotlin.Array<WelvaVioStepsArguments?> =
        arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): WelvaVioStepsArguments {
        // A null string here throws a NullPointerException, so the writer must always supply a
        // campaign id.
        val campaignId: String = parcel.readString()!!
        // The flag is written as 1 or 0, and any non-zero int reads back as true.
        val contractIsEligible: Boolean = parcel.readInt() != 0
        val size = parcel.readInt()
        // The size is read first, so the creator runs exactly that many times, in list order.
        val contractConditionResults: MutableList<ConditionResult> = MutableList(size) {
          ConditionResult.CREATOR.createFromParcel(parcel)
        }
        return WelvaVioStepsArguments(campaignId, contractIsEligible, contractConditionResults)
      }
    }
  }
}
