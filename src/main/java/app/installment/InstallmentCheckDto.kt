package app.installment

/**
 * The installment check data as the adjust-installment screen receives it.
 */
typealias InstallmentCheckDto = InstallmentCheckDataDto
