/*
 * Runnable that forwards run to the held overlay's onPreviewClosed, so that call can be handed to
 * anything taking a Runnable.
 */
package app.dradanex;

public final class SecondStepRunnable implements Runnable {
    public final DradaNexOverlay overlay;

    public SecondStepRunnable(DradaNexOverlay dradaNexOverlay) {
        this.overlay = dradaNexOverlay;
    }

    @Override
    public void run() {
        this.overlay.onPreviewClosed();
    }
}
