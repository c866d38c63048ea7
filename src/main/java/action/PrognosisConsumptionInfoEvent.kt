package action

/**
 * Events of the consumption info sheet for its fragment.
 */
sealed class PrognosisConsumptionInfoEvent
