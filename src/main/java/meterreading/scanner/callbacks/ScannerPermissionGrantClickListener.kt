package meterreading.scanner.callbacks

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment

class ScannerPermissionGrantClickListener(private val fragment: MeterReadingScannerPermissionFragment) : DebouncedClickListener() {

    /**
     * The camera was denied before, so access is granted in the app's system settings.
     */
    override fun onDebouncedClick(v: View) {
        fragment.actionListener.presenter.openAppSettings()
    }
}
