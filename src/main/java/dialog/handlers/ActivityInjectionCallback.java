/*
 * Hook that runs when the owning activity gets a context and triggers its injection only once. On
 * the first call it sets the owner's injected flag, then hands the owner, cast to
 * TransparentDialogActivity, to the generated component cast to ActivityResultHandler.
 */
package dialog.handlers;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

public final class ActivityInjectionCallback implements OnContextAvailableListener {
    public final InjectableBaseActivity owner;

    public ActivityInjectionCallback(InjectableBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.owner;
        if (!injectableBaseActivity.injected) {
            // The flag is set before the handler runs, so a repeat or re-entrant call skips
            // injection.
            injectableBaseActivity.injected = true;
            ((ActivityResultHandler) injectableBaseActivity.generatedComponent()).onActivityReady((TransparentDialogActivity) injectableBaseActivity);
        }
    }
}
