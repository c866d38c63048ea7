package mellafen

/**
 * Screen events of the counter value edit screen (MellaFenEditActivity).
 */
sealed class MellaFenEditEvent
