package state

/**
 * Odd sequence means an update is in progress; concurrent setters add two and return, keeping it
 * odd.
 */
class StateFlowImpl<T>(initialState: T) : ValueHolder<T> {
    @JvmField
    var sequence = 0

    @Volatile
    private var _state: Any? = initialState

    override fun setValue(value: T) {
        // Null is stored as b0.a_2.F, so the equality check compares against that value.
        val newState: Any = value ?: NULL
        var curSequence: Int
        synchronized(this) {
            if (_state == newState) return // Unchanged
            _state = newState
            curSequence = sequence
            if (curSequence and 1 != 0) {
                // odd sequence: another update is in progress
                sequence = curSequence + 2
                return
            }
            curSequence++
            sequence = curSequence
        }
        // finish once the sequence was not changed by a concurrent update
        while (true) {
            synchronized(this) {
                val seq = sequence
                if (seq == curSequence) {
                    curSequence++
                    sequence = curSequence
                    return
                }
                curSequence = seq
            }
        }
    }

    private companion object {
        /** The stand-in stored for a null value (kotlinx.coroutines' internal NULL symbol). */
        val NULL = Any()
    }
}
