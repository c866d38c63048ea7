package billing

/**
 * Balance state of an installment as the backend reports it ("Ausgleichstatus" 0, 1, 2).
 */
enum class InstallmentState {
    NOT_DUE, PAYED, PROCESSING
}
