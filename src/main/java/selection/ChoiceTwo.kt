/*
 * Two shared instances exposed as Java static fields, which differ only by identity.
 */
package selection

import android.support.v4.media.a_2

class ChoiceTwo : a_2() {
    companion object {
        @JvmField
        val OPTION_A = ChoiceTwo()
        @JvmField
        val OPTION_B = ChoiceTwo()
    }
}
