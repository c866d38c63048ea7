package app.cynoza;

import de.zalnolor.incontrol.application.dalmezo.dnb.DnbActivity;

/**
 * The activity component as DnbActivity sees it: its context listener casts the component to this
 * and hands the activity over once.
 */
public interface DnbActivityInjector {

    void inject(DnbActivity activity);
}
