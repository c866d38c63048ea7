package com.bravara.zuhauseplus.model.meter

/**
 * Signals that two meter readings are needed. All instances are equal to each other.
 */
class TwoMeterReadingsNeededException : IllegalArgumentException() {

    /**
     * Any two instances compare equal regardless of message or stack trace; hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return other is TwoMeterReadingsNeededException
    }

    override fun hashCode(): Int {
        return TwoMeterReadingsNeededException::class.java.hashCode()
    }
}
