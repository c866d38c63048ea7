package app.prognosis4

/**
 * Single shared instance that adds nothing to the base binding type.
 */
object ForecastInfoEmpty : PrognosisForecastInfoEvent() {

}
