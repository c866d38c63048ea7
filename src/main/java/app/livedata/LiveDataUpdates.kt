package app.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataUpdates {
    /**
     * Sets [value] only when it differs from the current one, so observers that write the value
     * back (a text field bound both ways) don't run again.
     */
    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, value: T) {
        if (liveData.value != value) {
            liveData.value = value
        }
    }
}
