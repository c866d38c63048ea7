/*
 * Pairs a reason with an explanation; list display shows only the reason, which may be null.
 */
package app.meter

import android.content.Context
import entrydisplay.EntryDisplayValueProvider
import java.io.Serializable

data class MeterReadingDifferenceReasonInformation(
    val reason: String?,
    val explanation: String?
) : EntryDisplayValueProvider, Serializable {

    override fun getEntryDisplayValue(context: Context): CharSequence? = reason
}
