/*
 * Screen action that asks to show the SelmeFen screen with given arguments.
 */
package app.accountactivation

import app.selmefen.SelmeFenArguments

data class ShowSelmeFenScreen(
    val arguments: SelmeFenArguments
) : ScreenAction()
