package errors

/**
 * The name the relocation wizard gives the error it shows.
 */
typealias ErrorEvent = r.ErrorModel
