/*
 * Declares six shared instances, exposed to Java as static fields through JvmField. The class
 * holds no state of its own, so these instances differ only by identity.
 */
package selection

import android.support.v4.media.a_2

class ChoiceSix : a_2() {
    companion object {
        @JvmField
        val OPTION_A = ChoiceSix()
        @JvmField
        val OPTION_B = ChoiceSix()
        @JvmField
        val OPTION_C = ChoiceSix()
        @JvmField
        val OPTION_D = ChoiceSix()
        @JvmField
        val OPTION_E = ChoiceSix()
        @JvmField
        val OPTION_F = ChoiceSix()
    }
}
