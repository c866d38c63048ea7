package app.accountactivation

/**
 * Screen events of the account activation screen.
 */
sealed class ScreenAction
