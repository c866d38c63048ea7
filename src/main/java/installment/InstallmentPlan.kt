package installment

/**
 * The installment plan the App API sends as a number, read by its position here
 * (IncontrolTypeAdapterFactory.InstallmentPlanTypeAdapter); a JSON null is UNKNOWN. Only the
 * constant the adapter names is known.
 */
enum class InstallmentPlan {
    UNKNOWN
}
