package reminder.settings;

import de.zalnolor.incontrol.application.reminder.ReminderWizardFragment;

/**
 * The fragment component as ReminderWizardFragment sees it: the fragment's Hilt base casts its
 * component to this and hands itself over once, when it is first attached.
 */
public interface ReminderWizardFragmentInjector {

    void injectReminderWizardFragment(ReminderWizardFragment fragment);
}
