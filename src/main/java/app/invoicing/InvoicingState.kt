package app.invoicing

/**
 * This enum represents the state we are in regarding the invoicing for a specified turnus.
 */
enum class InvoicingState {
  /**
   * We are not invoicing right now
   */
  NO_INVOICING_IN_PROGRESS,

  /**
   * We are invoicing right now and there is a plausible meter reading
   * around the end of the turnus
   */
  INVOICING_DATA_COMPLETED,

  /**
   * New meter readings are considered in the next turnus. Either:
   *
   * 1. more than one plausible meter reading exists around the end of the turnus; or
   * 2. more than 28 days have passed since the end of the turnus
   */
  NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
}
