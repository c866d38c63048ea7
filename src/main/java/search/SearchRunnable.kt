package search

import android.text.Editable
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment

/**
 * The provider filter's delayed search, posted to the main thread: the text typed so far goes to
 * the fragment's presenter. Kind 8 of a merged lambda class, the only kind the files use; a
 * fragment whose view is gone (no presenter) searches nothing.
 */
class SearchRunnable(
    private val kind: Int,
    private val fragment: DnbPreviousProviderFragment,
    private val editable: Editable
) : Runnable {

    override fun run() {
        fragment.presenter?.searchProviders(editable.toString())
    }
}
