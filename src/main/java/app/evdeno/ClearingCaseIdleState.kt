/*
 * Stateless singleton ClearingCaseState subclass with no fields, so every reference is the same
 * instance.
 */
package app.evdeno

object ClearingCaseIdleState : ClearingCaseState()
