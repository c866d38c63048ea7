package billing.usage

import android.support.v4.media.a_2

/**
 * Holds no value and is the counterpart of PresentValue.
 */
internal class AbsentValue<T> : a_2()
