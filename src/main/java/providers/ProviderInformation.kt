package providers

import android.content.Context
import entrydisplay.EntryDisplayValueProvider

data class ProviderInformation(
        val id: String?,
        val name: String?
) : EntryDisplayValueProvider {
    /**
     * Used as the entry's display value; a null name yields null.
     */
    override fun getEntryDisplayValue(context: Context) : CharSequence? = name
}
