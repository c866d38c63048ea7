/*
 * Screen effect value carrying the tag of the top fragment; two instances are equal when their
 * tags match.
 */
package app.entry.effects

data class DispatchDataLoadingSuccess(val topFragmentTag: String) : ScreenEffect()
