package app.callback

import androidx.lifecycle.v_2

/**
 * Implementations supply the v_2 returned by getViewModelStore.
 */
interface ViewModelStoreProvider {
    fun getViewModelStore(): v_2
}
