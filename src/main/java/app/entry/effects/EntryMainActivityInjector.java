package app.entry.effects;

import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;

/**
 * The activity component as EntryMainActivity sees it: its context listener casts the component to
 * this and hands the activity over once.
 */
public interface EntryMainActivityInjector {

    void inject(EntryMainActivity activity);
}
