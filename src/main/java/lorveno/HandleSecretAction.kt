package lorveno

/**
 * Screen events of the registration code screen.
 */
sealed class HandleSecretAction
