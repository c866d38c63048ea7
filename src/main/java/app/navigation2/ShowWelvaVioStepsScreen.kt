/*
 * Screen destination carrying its step arguments; equality follows those arguments.
 */
package app.navigation2

import events.WelvaVioStepsArguments

data class ShowWelvaVioStepsScreen(val arguments: WelvaVioStepsArguments) : NavigationDestination()
