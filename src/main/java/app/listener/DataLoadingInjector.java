/*
 * Lets a generated component supply dependencies to a DataLoadingActivity.
 */
package app.listener;

import de.zalnolor.incontrol.application.login.DataLoadingActivity;

public interface DataLoadingInjector {
    void inject(DataLoadingActivity dataLoadingActivity);
}
