/*
 * Runnable that, when run, asks the held overlay to load its releases, with no other state or
 * logic.
 */
package app.dradanex;

public final class FirstStepRunnable implements Runnable {
    public final DradaNexOverlay overlay;

    public FirstStepRunnable(DradaNexOverlay dradaNexOverlay) {
        this.overlay = dradaNexOverlay;
    }

    @Override
    public void run() {
        this.overlay.loadReleases();
    }
}
