/*
 * Forwards a meter type option click to DialogMeterNotRecognized together with the flag fixed when
 * the listener was made, so each option box can carry its own flag.
 */
package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.commonui.views.MeterTypeOptionBox;

public final class MeterTypeSelectionListener implements MeterTypeOptionBox.ClickListener {
    public final DialogMeterNotRecognized dialog;
    public final boolean enabled;

    public MeterTypeSelectionListener(DialogMeterNotRecognized dialog, boolean z) {
        this.dialog = dialog;
        this.enabled = z;
    }

    @Override
    public void onOptionSelected(int meterType) {
        // enabled marks a double-step option.
        dialog.onOptionSelected(meterType, enabled);
    }
}
