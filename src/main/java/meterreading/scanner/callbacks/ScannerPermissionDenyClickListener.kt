package meterreading.scanner.callbacks

import android.view.View
import app.ui.common.DebouncedClickListener
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment

class ScannerPermissionDenyClickListener(private val fragment: MeterReadingScannerPermissionFragment) : DebouncedClickListener() {

    /**
     * Skipping the camera leads to the manual input, starting with the date.
     */
    override fun onDebouncedClick(v: View) {
        fragment.actionListener.presenter.navigateBack2()
    }
}
