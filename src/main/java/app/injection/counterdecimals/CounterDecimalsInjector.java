/*
 * Declares one method through which a CounterDecimalsFragment receives its injected members.
 */
package app.injection.counterdecimals;

import de.zalnolor.incontrol.application.settings.meterconfiguration.counterdecimals.CounterDecimalsFragment;

public interface CounterDecimalsInjector {

    void inject(CounterDecimalsFragment fragment);
}
