package billing.usage

/**
 * A value that is either there (PresentValue) or not (AbsentValue).
 */
sealed class OptionalValue<out T>
