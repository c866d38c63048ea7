/*
 * Navigation event that carries one RegistrationSession as its only data.
 */
package app.ui.entry

import app.registration.model.RegistrationSession

data class NavigateToTeldeLioScreen(val session: RegistrationSession) : NavigationEvent()
