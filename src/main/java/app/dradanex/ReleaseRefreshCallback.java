// Stand-in for the Quatato feedback SDK's session reload callback (the SDK is not served): once the
// interaction regions of the screen are loaded the chip turns on and the overlay is drawn; if they
// fail to load the chip goes back to off. Either way the loading dialog closes and the chip shows.
package app.dradanex;

import android.view.View;

import app.data.DialogHelper;
import app.interaction.ResultCallback;

public final class ReleaseRefreshCallback implements ResultCallback {
    public final DradaNexOverlay overlay;
    public final DialogHelper dialogHelper;
    public final boolean refresh;
    public final boolean afterResize;

    public ReleaseRefreshCallback(DradaNexOverlay overlay, DialogHelper dialogHelper, boolean refresh, boolean afterResize) {
        this.overlay = overlay;
        this.dialogHelper = dialogHelper;
        this.refresh = refresh;
        this.afterResize = afterResize;
    }

    @Override
    public void onSuccess(Object item) {
        onSuccess();
    }

    @Override
    public void onSuccess() {
        finish(true);
    }

    @Override
    public void fail(int errorType, String errorMessage) {
        finish(false);
    }

    public void finish(boolean loaded) {
        dialogHelper.dismiss();
        overlay.busy = false;
        overlay.applyMode(loaded ? 2 : 1);
        if (loaded) {
            overlay.highlightOverlay.updateOverlay(refresh);
        }
        if (!overlay.keepHidden) {
            overlay.chipContainer.setVisibility(View.VISIBLE);
        }
    }
}
