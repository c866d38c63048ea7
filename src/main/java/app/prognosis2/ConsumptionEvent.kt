package app.prognosis2

/**
 * Events of the consumption step for its fragment.
 */
sealed class ConsumptionEvent
