package app.prognosis4

/**
 * Events of the forecast info sheet for its fragment.
 */
sealed class PrognosisForecastInfoEvent
