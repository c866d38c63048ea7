/*
 * Screen effect value wrapping a DalmeZoState; equality follows that state's own equals.
 */
package app.entry.effects

import app.contract3.DalmeZoState

data class ScheduleWelcomeStateBackgroundUpdate(val state: DalmeZoState) : ScreenEffect()
