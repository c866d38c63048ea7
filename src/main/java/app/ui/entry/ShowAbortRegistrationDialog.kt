/*
 * Navigation event holding a request code, which defaults to 1000 when omitted.
 */
package app.ui.entry

data class ShowAbortRegistrationDialog(val requestCode: Int = 1000) : NavigationEvent()
