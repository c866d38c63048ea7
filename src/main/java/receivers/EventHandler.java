package receivers;

/**
 * What a sync callback needs from the receiver that started it: a notification whose body is a
 * string resource, for a contract and with the action its tap carries.
 */
public interface EventHandler {

    void showNotificationFromResource(String contractNumber, int messageRes, String action);
}
