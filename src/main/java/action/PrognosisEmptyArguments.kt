/*
 * A stateless singleton PrognosisConsumptionInfoEvent that carries no data.
 */
package action

object PrognosisEmptyArguments : PrognosisConsumptionInfoEvent()
