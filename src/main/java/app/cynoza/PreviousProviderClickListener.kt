/*
 * On a debounced click, shows the saving state and then saves the fragment presenter's selected
 * provider. Nothing happens unless the presenter exists, holds a selection and has contract
 * details.
 */
package app.cynoza

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment

class PreviousProviderClickListener(private val fragment: DnbPreviousProviderFragment) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View) {
        val presenter = fragment.presenter

        val provider = presenter?.selectedProvider

        if (presenter != null && provider != null && presenter.contract != null) {
            presenter.saveView.showSaving()
            presenter.saveView.saveSelectedProvider(provider)
        }
    }
}
