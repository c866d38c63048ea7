package app.callback

import androidx.lifecycle.MutableLiveData
import progress.Progress


/**
 * Implementations supply the loading progress that the loading screen shows.
 */
interface ViewModelStoreProvider {
    val progress: MutableLiveData<Progress?>
}
