package app.ui2

import androidx.lifecycle.v_2

class NonNullLiveData<T : Any>(initialValue: T) : v_2<T>(initialValue) {
    /**
     * Throws AssertionError instead of returning null, so callers always get a T.
     */
    override fun d(): T = super.d() ?: throw AssertionError()
    public override fun j(value: T) {
        super.j(value)
    }

    public override fun k(value: T) {
        super.k(value)
    }
}
