package app.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler to dispatch messages to the main thread.
 */
public final class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(final Message message) {
        super.handleMessage(message);
    }

}
