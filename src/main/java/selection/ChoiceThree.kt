/*
 * Declares three shared instances exposed as Java static fields; they hold no state and differ
 * only by identity.
 */
package selection

import android.support.v4.media.a_2

class ChoiceThree : a_2() {
    companion object {
        @JvmField
        val OPTION_A = ChoiceThree()
        @JvmField
        val OPTION_B = ChoiceThree()
        @JvmField
        val OPTION_C = ChoiceThree()
    }
}
