package reminder;

import de.zalnolor.incontrol.application.reminder.ReminderNotificationManagerImpl;

/**
 * The app component as the reminder alarm's receiver sees it: the receiver's base casts the
 * component to this and hands itself over on its first onReceive.
 */
public interface ReminderReceiverInjector {

    void inject(ReminderNotificationManagerImpl receiver);
}
