/*
 * Declares one method through which a WelcomeFragment receives its injected members.
 */
package app.injection.welcome;

import de.zalnolor.incontrol.application.entry.welcome.WelcomeFragment;

public interface WelcomeInjector {
    void inject(final WelcomeFragment target);
}
