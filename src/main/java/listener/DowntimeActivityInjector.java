package listener;

import de.zalnolor.incontrol.application.downtime.DowntimeActivity;

/**
 * The activity component as DowntimeActivity sees it: its context listener casts the component to
 * this and hands the activity over once.
 */
public interface DowntimeActivityInjector {

    void inject(DowntimeActivity activity);
}
