/*
 * Text watcher that asks the NpsSurveyDialog to recompute its submit state after each edit of the
 * watched text. The before-change and on-change hooks do nothing.
 */
package dialog.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;

public final class NpsSurveyTextWatcher implements TextWatcher {
    public final NpsSurveyDialog dialog;

    public NpsSurveyTextWatcher(NpsSurveyDialog npsSurveyDialog) {
        this.dialog = npsSurveyDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null Editable is skipped, so the dialog is not refreshed for it.
        if (editable != null) {
            this.dialog.updateSubmitState();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i7, int i10, int i11) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i7, int i10, int i11) {
    }
}
