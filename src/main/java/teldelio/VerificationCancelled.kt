/*
 * Payload-free singleton TeldeLio event; every reference is the same instance.
 */
package teldelio

object VerificationCancelled : TeldeLioEvent()
