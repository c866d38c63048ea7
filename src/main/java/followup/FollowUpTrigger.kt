/*
 * Declares one callback, trigger, taking no argument and returning nothing.
 */
package followup

interface FollowUpTrigger {
    fun trigger()
}
