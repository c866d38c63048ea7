package meterreading.scanner.callbacks

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment

class ScannerPermissionDenyClickListener(private val fragment: MeterReadingScannerPermissionFragment) : DebouncedClickListener() {

    /**
     * Denying only switches the presenter into its retry state.
     */
    override fun onDebouncedClick(v: View) {
        fragment.actionListener.presenter.showRetry()
    }
}
