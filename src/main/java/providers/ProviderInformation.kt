/*
 * Provider id and name pair whose entry display value is the name. The context is ignored, and a
 * null name yields null.
 */
package providers

import android.content.Context
import entrydisplay.EntryDisplayValueProvider

data class ProviderInformation(
        val providerId: String?,
        val providerName: String?
) : EntryDisplayValueProvider {
    override fun getEntryDisplayValue(context: Context) : CharSequence? = providerName
}
