package uievents

/**
 * The event an EventSink takes: the error the relocation wizard shows (its only sink).
 */
typealias UiEvent = r.ErrorModel
