package reminder.settings;

import de.zalnolor.incontrol.application.reminder.ReminderDescriptionFragment;

/**
 * The fragment component as ReminderDescriptionFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface ReminderDescriptionFragmentInjector {

    void injectReminderDescriptionFragment(ReminderDescriptionFragment fragment);
}
