/*
 * Payload-free singleton TeldeLio event, equal only to itself.
 */
package teldelio

object VerificationRetry : TeldeLioEvent()
