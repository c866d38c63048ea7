package listeners;

import android.view.View;

import app.injection.forcesavedwarning.WelcomeCallbacks;

/**
 * A click listener that the shrinker merged for several screens; kind picks the screen. Kind 2:
 * the meter reading force-saved warning's accept button, which calls the host activity's onNext.
 */
public final class ForceSavedWarningAcceptClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ForceSavedWarningAcceptClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                ((WelcomeCallbacks) owner).onNext();
                return;
            default:
                throw new AssertionError(kind);
        }
    }
}
