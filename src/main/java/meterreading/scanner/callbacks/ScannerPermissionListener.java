/*
 * Declares one method that receives a MeterReadingScannerPermissionFragment, named for when that
 * fragment is ready.
 */
package meterreading.scanner.callbacks;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.scannerpermission.MeterReadingScannerPermissionFragment;

public interface ScannerPermissionListener {
  void onPermissionFragmentReady(MeterReadingScannerPermissionFragment permissionFragment);
}
