package app.callback

import androidx.lifecycle.MutableLiveData


/**
 * Implementations supply the MutableLiveData returned by getViewModelStore.
 */
interface ViewModelStoreProvider {
    fun getViewModelStore(): MutableLiveData
}
