package app.navigation2

import app.welvavio.result.WelvaVioResultArguments

/**
 * Carries WelvaVioResultArguments, the same type that PersonalDrawerNavigator.showWelvaVioResult
 * accepts.
 */
data class ShowWelvaVioResultScreen(
    val arguments: WelvaVioResultArguments,
) : NavigationDestination()
