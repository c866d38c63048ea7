/*
 * Singleton UI event posted by WelvaVioResultStateConsumer once a reaction is sent.
 */
package app.welvavio.result

object WelvaVioResultDismissAction : FirstSessionHandler()
