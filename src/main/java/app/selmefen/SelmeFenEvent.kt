package app.selmefen

/**
 * Screen events of the resend-blocked sheet.
 */
sealed class SelmeFenEvent
