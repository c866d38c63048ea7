/*
 * Debounced click listener that passes clicks to the bound TransparentDialogActivity's onRootClick
 * and hands over the clicked view unchanged.
 */
package dialog.handlers;

import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

public final class RootClickListener extends DebouncedClickListener {
    public final TransparentDialogActivity activity;

    public RootClickListener(TransparentDialogActivity transparentDialogActivity) {
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.activity.onRootClick(view);
    }
}
