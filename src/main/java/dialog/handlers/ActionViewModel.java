package dialog.handlers;

/**
 * The two taps of a row with a message and an action button.
 */
public interface ActionViewModel {
    void onMessageClicked();

    void onActionClicked();
}
