/*
 * A single shared instance that extends a_2 without adding any members of its own.
 */
package pelnedex

import android.support.v4.media.a_2

object PathSingleton : a_2()
