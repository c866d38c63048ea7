/*
 * A message-less IllegalArgumentException whose instances all compare equal and share one hash
 * code, so they match by type alone.
 */
package com.bravara.zuhauseplus.data.appapi.model.error_handling

class TwoMeterReadingsNeededException: IllegalArgumentException() {
    override fun equals(other: Any?): Boolean {
        return other is TwoMeterReadingsNeededException
    }

    override fun hashCode(): Int {
        return TwoMeterReadingsNeededException::class.java.hashCode()
    }
}
