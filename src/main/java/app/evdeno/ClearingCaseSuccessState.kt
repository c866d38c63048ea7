/*
 * Stateless singleton ClearingCaseState that the result handler posts when it receives a Loading
 * result.
 */
package app.evdeno

object ClearingCaseSuccessState : ClearingCaseState()
