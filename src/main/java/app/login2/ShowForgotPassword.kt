/*
 * Singleton a_2 with no data, so any two references are the same object.
 */
package app.login2

import android.support.v4.media.a_2

internal object ShowForgotPassword : a_2()
