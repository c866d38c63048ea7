/*
 * Survey dialog destination with its settings; requestCode defaults to 2020.
 */
package app.navigation2

import survey.SurveySettings

data class ShowNpsSurveyDialog(
    val arguments: SurveySettings,
    val requestCode: Int = 2020
) : NavigationDestination()
