package reminder.settings;

import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;

/**
 * The fragment component as ReminderSetFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface ReminderSetFragmentInjector {

    void injectReminderSetFragment(ReminderSetFragment fragment);
}
