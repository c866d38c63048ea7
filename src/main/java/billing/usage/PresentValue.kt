package billing.usage

import android.support.v4.media.a_2

/**
 * Wraps a single value and is the counterpart of AbsentValue.
 */
internal data class PresentValue<T>(val value: T) : a_2()
