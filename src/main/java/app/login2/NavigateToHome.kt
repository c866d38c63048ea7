/*
 * Field-free a_2 singleton; callers send or compare this single instance.
 */
package app.login2

import android.support.v4.media.a_2

internal object NavigateToHome : a_2()
