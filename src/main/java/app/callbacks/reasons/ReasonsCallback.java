/*
 * Callback interface whose single method receives a SanityCheckReasonsFragment and returns
 * nothing.
 */
package app.callbacks.reasons;

import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;

public interface ReasonsCallback {
    void onReasonsShown(SanityCheckReasonsFragment sanityCheckReasonsFragment);
}
