package app.callbacks.action

import license.LicenseArguments

/**
 * What the dependency overview asks its parent for: one licence's text, or going back.
 */
sealed class DependencyOverviewEvent

data class ShowLicense(val arguments: LicenseArguments) : DependencyOverviewEvent()

object Back : DependencyOverviewEvent()
