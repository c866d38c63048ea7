package meterreading.scanner.callbacks

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment

class ScannerPermissionGrantClickListener(private val fragment: MeterReadingScannerPermissionFragment) : DebouncedClickListener() {

    /**
     * Granting only switches the presenter into its loading state.
     */
    override fun onDebouncedClick(v: View) {
        fragment.actionListener.presenter.showLoading()
    }
}
