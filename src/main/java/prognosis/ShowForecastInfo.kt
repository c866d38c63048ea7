/*
 * A PrognosisForecastEvent carrying one PrognosisForecastInfoArguments value as its only field.
 */
package prognosis

import app.prognosis4.PrognosisForecastInfoArguments

data class ShowForecastInfo(
	val arguments: PrognosisForecastInfoArguments
) : PrognosisForecastEvent()
