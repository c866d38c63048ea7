package app.ui.installment

/**
 * Screen events of the installment-change-paused sheet.
 */
sealed class InstallmentChangePausedEvent
