/*
 * Receives a TransparentDialogActivity once it is ready, through onActivityReady.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

public interface ActivityResultHandler {
    void onActivityReady(TransparentDialogActivity transparentDialogActivity);
}
