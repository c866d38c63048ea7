/*
 * Lets a generated component supply dependencies to a GenericLockScreenActivity.
 */
package app.listener;

import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;

public interface LockScreenInjector {
    void inject(GenericLockScreenActivity genericLockScreenActivity);
}
