/*
 * Parcelable login-screen argument with no fields, extending SingletonScreenArguments.
 */
package app.login2

import app.meterreading3.SingletonScreenArguments
import kotlinx.parcelize.Parcelize

@Parcelize
class LoginScreen : SingletonScreenArguments()
