package listeners;

import android.view.View;

import app.injection.forcesavedwarning.WelcomeCallbacks;

/**
 * A click listener that the shrinker merged for several screens; kind picks the screen. Kind 4:
 * the meter reading force-saved warning's close button, which calls the host activity's onClose.
 */
public final class DataPrivacyLink implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DataPrivacyLink(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                ((WelcomeCallbacks) owner).onClose();
                return;
            default:
                throw new AssertionError(kind);
        }
    }
}
