/*
 * Success callback for a settings toggle that reloads the fragment's entries and ignores the new
 * enabled value.
 */
package countertype

import de.zalnolor.incontrol.application.settings.SettingsFragment

class SettingsToggleHandler(private val fragment: SettingsFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        fragment.refreshEntries()
    }
}
