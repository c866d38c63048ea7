package storage;

import java.util.concurrent.Callable;

import app.mapping.RemoteNotificationsActions;
import app.mapping.RemoteNotificationsActions.RemoteNotificationsActionState;

/**
 * Answers from what is stored on the device: when notifications are switched off and the user was
 * not asked about them yet, the question is marked as asked and the state is Dismissed. Otherwise
 * null, so Maybe.fromCallable completes empty and the caller goes on to the remote notifications.
 */
public final class StoredNotificationsCallable implements Callable<RemoteNotificationsActionState> {
    private final RemoteNotificationsActions useCase;

    public StoredNotificationsCallable(RemoteNotificationsActions useCase) {
        this.useCase = useCase;
    }

    @Override
    public RemoteNotificationsActionState call() {
        if (useCase.getLocalNotificationRepository().areNotificationsEnabled()) {
            return null;
        }
        if (!useCase.getUserSettingsStore().isAskForNotificationPermission()) {
            return null;
        }
        useCase.getUserSettingsStore().setAskForNotificationPermission(false);
        return RemoteNotificationsActionState.Dismissed.INSTANCE;
    }
}
