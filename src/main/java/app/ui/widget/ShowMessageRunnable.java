/*
 * Holds a StateMessageView, a message and an animate flag, so that showWarning can be called later
 * as a Runnable with values fixed at construction.
 */
package app.ui.widget;

import de.zalnolor.incontrol.common.StateMessageView;

public final class ShowMessageRunnable implements Runnable {

    public final StateMessageView stateMessageView;

    public final String message;

    public final boolean animate;

    public ShowMessageRunnable(StateMessageView stateMessageView, String message, boolean animate) {
        this.stateMessageView = stateMessageView;
        this.message = message;
        this.animate = animate;
    }

    @Override
    public final void run() {
        StateMessageView stateMessageView = this.stateMessageView;
        String str = this.message;
        boolean animate = this.animate;
        stateMessageView.showWarning(str, animate);
    }
}
