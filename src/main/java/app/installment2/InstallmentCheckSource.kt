package app.installment2

/**
 * What the installment check reads its data from.
 */
interface InstallmentCheckSource
