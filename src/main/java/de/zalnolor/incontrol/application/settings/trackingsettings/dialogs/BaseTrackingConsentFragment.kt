/*
 * Base for tracking consent dialogs: they cannot be cancelled by the user, and any refresh always
 * closes them.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings.dialogs

import android.content.Context
import de.zalnolor.incontrol.commonui.views.BaseDialogFragment
import app.ui.Refreshable

abstract class BaseTrackingConsentFragment : BaseDialogFragment(), Refreshable {

    override fun onAttach(context: Context) {
        // Set before super.onAttach, so it holds from attachment on.
        isCancelable = false
        super.onAttach(context)
    }

    final override fun refresh() {
        dismiss()
    }
}
