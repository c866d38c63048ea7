/*
 * Declares the injection hook that ForceSavedWarningMembersInjector calls on the warning activity
 * through its generated component.
 */
package app.injection.forcesavedwarning;

import de.zalnolor.incontrol.application.meterreadings.forcesavedwarning.MeterReadingForceSavedWarningActivity;

public interface ForceSavedWarningInjector {
    void inject(final MeterReadingForceSavedWarningActivity target);
}
