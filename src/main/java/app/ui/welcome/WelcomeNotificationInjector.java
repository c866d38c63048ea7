/*
 * Called by WelcomeReceiverBase, through the generated component, to inject the receiver.
 */
package app.ui.welcome;

import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;

public interface WelcomeNotificationInjector {
    void inject(WelcomeNotificationManager welcomeNotificationManager);
}
