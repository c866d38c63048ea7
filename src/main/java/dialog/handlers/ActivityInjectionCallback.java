package dialog.handlers;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import injection.InjectionListener;

/**
 * The component must implement ActivityResultHandler and the owner must be a
 * TransparentDialogActivity.
 */
public final class ActivityInjectionCallback implements InjectionListener {
    public final InjectableBaseActivity owner;

    public ActivityInjectionCallback(InjectableBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onInjected() {
        InjectableBaseActivity injectableBaseActivity = this.owner;
        // The flag makes the handoff run only once, even if injection is reported again.
        if (!injectableBaseActivity.injected) {
            injectableBaseActivity.injected = true;
            ((ActivityResultHandler) injectableBaseActivity.getComponentManager()).onActivityReady((TransparentDialogActivity) injectableBaseActivity);
        }
    }
}
