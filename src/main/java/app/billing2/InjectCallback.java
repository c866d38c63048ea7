/*
 * Injection entry point that SanityCheckInfoInjector invokes on an activity's generated component.
 */
package app.billing2;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.info.SanityCheckInfoActivity;

public interface InjectCallback {
    void injectActivity(SanityCheckInfoActivity sanityCheckInfoActivity);
}
