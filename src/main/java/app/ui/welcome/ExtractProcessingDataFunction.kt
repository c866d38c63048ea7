/*
 * Pulls dalmeZoStatuses out of the user data, typed Any? for the later list cast.
 */
package app.ui.welcome

import customer.model.UserData

object ExtractProcessingDataFunction : (UserData) -> Any? {
	override fun invoke(it: UserData) = it.dalmeZoStatuses
}
