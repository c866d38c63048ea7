/*
 * Link-click listener that runs a stored Runnable, with an int variant choosing how a null action
 * is handled.
 */
package app.fennetro;

import de.zalnolor.incontrol.common.LinkableTextView;

public final class RunnableLinkListener implements LinkableTextView.OnLinkClickListener {
    public final Runnable action;
    public final int variant;

    public RunnableLinkListener(Runnable runnable, int n) {
        this.variant = n;
        this.action = runnable;
    }

    @Override
    public void onLinkClick() {
        // Variant 0 skips a null action; any other variant calls run directly, so a null action
        // there throws NullPointerException.
        switch (this.variant) {
            case 0:
                Runnable runnable = this.action;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                this.action.run();
                return;
        }
    }
}
