package app.billing2;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.Hilt_SanityCheckInfoActivity;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;

import injection.InjectionListener;

public final class SanityCheckInfoInjector implements InjectionListener {
    public final Hilt_SanityCheckInfoActivity activity;

    public SanityCheckInfoInjector(Hilt_SanityCheckInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void injectMembers() {
        Hilt_SanityCheckInfoActivity hiltActivity = this.activity;
        // The flag is set before injecting, so repeat or re-entrant calls return early and
        // injection happens once.
        if (hiltActivity.injected) {
            return;
        }
        hiltActivity.injected = true;
        ((InjectCallback) hiltActivity.generatedComponent()).injectActivity((SanityCheckInfoActivity) hiltActivity);
    }
}
