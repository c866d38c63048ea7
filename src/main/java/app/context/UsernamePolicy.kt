/*
 * A single yes-or-no decision on whether contacts use the username.
 */
package app.context

interface UsernamePolicy {
    fun shouldUseUsernameForContact(): Boolean
}
