/*
 * Exposes the ErrorHandler that receives a screen's data-load failures.
 */
package meterreading

interface ErrorHandlerHolder {
    fun getErrorHandler(): ErrorHandler
}
