/*
 * Contract for a dialog's confirm, retry and close actions, all without parameters.
 */
package dialog.handlers;

public interface DialogController {
    void onConfirm();

    void onRetry();

    void close();
}
