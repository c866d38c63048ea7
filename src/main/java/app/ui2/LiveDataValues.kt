package app.ui2

import androidx.lifecycle.MutableLiveData

/**
 * Sets [value] unless the live data holds an equal value already, so a combined value that did
 * not change wakes no observer.
 */
fun <T> MutableLiveData<T>.trySetValue(value: T) {
    if (this.value != value) {
        this.value = value
    }
}
