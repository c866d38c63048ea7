/*
 * Lets a generated component supply dependencies to a LoginProgressActivity.
 */
package app.listener;

import de.zalnolor.incontrol.application.login.LoginProgressActivity;

public interface LoginProgressInjector {
    void inject(LoginProgressActivity loginProgressActivity);
}
