/*
 * Payload-free singleton event, posted by TeldeLioStateHandler on successful sign-in.
 */
package teldelio

object VerificationSucceeded : TeldeLioEvent()
