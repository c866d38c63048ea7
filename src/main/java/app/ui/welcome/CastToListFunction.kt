/*
 * Unchecked cast to List<DalmeZoState>; a value that is not a list fails the cast.
 */
package app.ui.welcome

import app.contract3.DalmeZoState

object CastToListFunction : (Any?) -> List<DalmeZoState> {
	// noinspection unchecked
	override fun invoke(it: Any?): List<DalmeZoState> {
		return it as List<DalmeZoState>
	}
}
