package navigation

import app.navigation2.NavigationDestination

/**
 * Asks whether to calculate the prognosis; carries nothing.
 */
object ShowCalculatePrognosisDialog : NavigationDestination()
