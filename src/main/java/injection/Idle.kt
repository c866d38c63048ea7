/*
 * A single shared prognosis steps event instance with no data.
 */
package injection

object Idle : PrognosisStepsEvent()
