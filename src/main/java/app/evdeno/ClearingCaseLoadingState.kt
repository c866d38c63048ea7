/*
 * Stateless singleton ClearingCaseState subclass; being an object, every reference is the same
 * instance.
 */
package app.evdeno

object ClearingCaseLoadingState : ClearingCaseState()
