package ralviro

/**
 * Screen events of the secret check screen.
 */
sealed class RalviRoState
