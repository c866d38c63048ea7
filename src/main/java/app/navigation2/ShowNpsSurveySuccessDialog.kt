/*
 * Dialog destination carrying the message to show; equal messages give equal events.
 */
package app.navigation2

data class ShowNpsSurveySuccessDialog(val message: String) : NavigationDestination()
