/*
 * Runs on a worker thread: it opens the private "quatato" preferences, sets the store's prefs and
 * editor, then wakes the constructor that is waiting on the handler.
 */
package app.data;

import android.content.Context;
import android.os.Handler;

public final class PrefsInitializer implements Runnable {
    public final EncryptedPreferences store;
    public final Context context;
    public final Handler handler;

    public PrefsInitializer(EncryptedPreferences store, Context context, LooperHandler handler) {
        this.store = store;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.store.prefs = context.getSharedPreferences("quatato", Context.MODE_PRIVATE);
        this.store.editor = this.store.prefs.edit();

        handler.sendEmptyMessage(1);
        // editor is assigned before notify, so the waiting loop sees it as non-null; calling
        // notify requires holding the handler's monitor.
        synchronized (handler) {
            handler.notify();
        }
    }
}
