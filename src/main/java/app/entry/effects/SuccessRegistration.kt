/*
 * Stateless singleton entry action with no data; every reference is the same object.
 */
package app.entry.effects

object SuccessRegistration : EntryAction()
