/*
 * Data-free a_2 object; as a Kotlin object, only one instance exists.
 */
package app.login2

import android.support.v4.media.a_2

internal object ShowRegistration : a_2()
