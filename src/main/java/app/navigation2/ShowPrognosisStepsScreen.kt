/*
 * Navigation destination that opens the prognosis steps screen with its arguments.
 */
package app.navigation2

import injection.PrognosisStepsArguments

data class ShowPrognosisStepsScreen(
    val arguments: PrognosisStepsArguments,
) : NavigationDestination()
