/*
 * Two login states, each paired with an integer for persistence: 0 and 1.
 */
package app.auth2

enum class LoginState(val persistenceValue: Int) {
    LOGGED_OUT(0),
    LOGGED_IN(1);

    companion object
}
