/*
 * Stateless singleton WelcomeStep for the registration; it adds no members.
 */
package app.injection.welcome

object ShowRegistration : WelcomeStep()
