package app.ui.common

import android.support.v4.media.b_2

/**
 * Simple text that resolves a string resource.
 */
data class ResourceText(
    val textRes: Int
) : b_2() {

    /**
     * Resource id 0 yields an empty string instead of a lookup.
     */
    override fun e(localizations: LocalizedFormatter): String =
        if (textRes != 0) localizations.context.getString(textRes) else ""
}
