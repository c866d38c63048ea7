package billing

/**
 * What the backend suggests for the installment ("AbschlagsberatungEmpfohlen"): a refund or a
 * shortfall, each with or without a suggested new installment.
 */
enum class InstallmentCheckState {
    REFUND_WITHOUT_INSTALLMENT_SUGGESTION,
    REFUND_WITH_INSTALLMENT_SUGGESTION,
    SHORTFALL_WITH_INSTALLMENT_SUGGESTION,
    SHORTFALL_WITHOUT_INSTALLMENT_SUGGESTION,
    UNKNOWN
}
