/*
 * a_2 subclass that carries a request code, 1100 unless one is given.
 */
package onboarding

import android.support.v4.media.a_2

data class ShowMekAccountDeletedDialog(val requestCode: Int = 1100) : a_2()
