/*
 * Click listener that forwards each click to a wrapped Consumer and passes null rather than the
 * view. The kind only selects between the two labelled branches, and both make the same call.
 */
package dialog.handlers;

import android.view.View;

import java.util.function.Consumer;

public final class ConsumerClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 takes the sections overlay branch.
     */
    public final int kind;
    public final Consumer consumer;

    public ConsumerClickListener(Consumer consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // Cost circle details overlay
                    this.consumer.accept(null);
                    return;
                }
            default:
                {
                    // Sections overlay
                    this.consumer.accept(null);
                    return;
                }
        }
    }
}
