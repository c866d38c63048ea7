package vallavio

/**
 * Screen events of the invoice overview; it sends none.
 */
sealed class VallaVioEvent
