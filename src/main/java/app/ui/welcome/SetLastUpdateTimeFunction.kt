/*
 * Sets the fragment's lastRefresh to the current local time for each state it receives; the state
 * itself is not read.
 */
package app.ui.welcome

import app.contract3.DalmeZoState
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment
import java.time.LocalDateTime

class SetLastUpdateTimeFunction(private val fragment: DalmeZoFragment) : (DalmeZoState) -> Unit {
	override fun invoke(processingState: DalmeZoState) {
		fragment.lastRefresh = LocalDateTime.now()
	}
}
