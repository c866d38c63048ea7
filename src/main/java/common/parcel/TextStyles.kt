/*
 * Holds two shared TextStyles instances, regular and bold, exposed to Java as static fields.
 */
package common.parcel

import android.support.v4.media.a_2

class TextStyles : a_2() {

    companion object {

        @JvmField
        val regular = TextStyles()

        @JvmField
        val bold = TextStyles()
    }
}
