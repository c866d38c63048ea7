package prognosis

/**
 * Events of the forecast step for its fragment.
 */
sealed class PrognosisForecastEvent
