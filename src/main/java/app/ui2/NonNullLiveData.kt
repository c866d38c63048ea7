package app.ui2

import androidx.lifecycle.MutableLiveData

class NonNullLiveData<T : Any>(initialValue: T) : MutableLiveData<T>(initialValue) {
    /**
     * Throws AssertionError instead of returning null, so callers always get a T.
     */
    override fun getValue(): T = super.getValue() ?: throw AssertionError()

    /** The value under the shrunk name its readers (the combine lambdas) call. */
    fun d(): T = value

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }
}
