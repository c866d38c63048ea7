package app.entry.effects

import android.support.v4.media.a_2

/**
 * Declared as an object, so every use shares this single instance.
 */
object PathTypefaceStubA : a_2()
