/*
 * Singleton InstallmentChangePausedEvent case that carries no data.
 */
package app.ui.installment

object InstallmentChangePausedDefault: InstallmentChangePausedEvent()
