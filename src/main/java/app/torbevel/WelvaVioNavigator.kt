/*
 * Holds the settings, text formatter, external-app launcher and tracker for WelvaVio navigation,
 * each stored as a supertype. It also defines the two effects navigation can request: opening the
 * terms or closing.
 */
package app.torbevel

import app.format2.DisplayFormatter
import app.format2.DisplayText
import app.launcher.ExternalAppLauncher
import app.launcher.IntentLauncher
import app.settings.AppSettings
import app.settings.AppSettingsStore
import tracking.Tracker

class WelvaVioNavigator(
    session: AppSettingsStore,
    preferences: DisplayFormatter,
    intentLauncher: ExternalAppLauncher,
    tracker: Tracker,
) {
    @JvmField val session: AppSettings = session
    private val preferences: DisplayText = preferences
    @JvmField val intentLauncher: IntentLauncher = intentLauncher
    @JvmField val tracker: Tracker = tracker

    sealed class NavigationEffect {
        object NavigationOpenTerms : NavigationEffect()
        object NavigationClose : NavigationEffect()
    }
}
