package navigation

import app.navigation2.NavigationDestination

/**
 * Explains the prognosis before its first use; carries nothing.
 */
object ShowPrognosisOnboardingDialog : NavigationDestination()
