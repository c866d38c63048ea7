/*
 * Predicate that keeps a state when either its orderId or its contractNumber equals the given
 * process id.
 */
package app.ui.welcome

import app.contract3.DalmeZoState
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment

class FilterByProcessIdFunction(
	private val fragment: DalmeZoFragment,
	private val processId: String,
) : (DalmeZoState) -> Boolean {
	override fun invoke(processingDetail: DalmeZoState): Boolean =
		processingDetail.orderId == processId || processingDetail.contractNumber == processId
}
