/*
 * a_2 subclass that carries a request code, 1000 unless one is given.
 */
package onboarding

import android.support.v4.media.a_2

data class ShowMekErrorDialog(val requestCode: Int = 1000) : a_2()
