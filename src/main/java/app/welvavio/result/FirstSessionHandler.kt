package app.welvavio.result

/**
 * The name WelvaVioResultDismissAction gives its base, the result screen's event.
 */
typealias FirstSessionHandler = gasbonusresult.WelvaVioResultEvent
