package meterreading;

import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity;

/**
 * The activity component as WelcomeScreenActivity sees it: its context listener casts the component
 * to this and hands the activity over once.
 */
public interface WelcomeScreenActivityInjector {

    void inject(WelcomeScreenActivity activity);
}
