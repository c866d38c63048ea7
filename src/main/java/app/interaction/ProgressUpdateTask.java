/*
 * Timer task that, on each run, posts a Runnable through the activity's k that copies a's progress
 * into i.
 */
package app.interaction;

import com.quatato.WebViewActivity;

import java.util.TimerTask;

public final class ProgressUpdateTask extends TimerTask {
    public final WebViewActivity activity;

    public ProgressUpdateTask(WebViewActivity app) {
        this.activity = app;
    }

    @Override
    public final void run() {
        // The progress is read when the posted Runnable executes, not when the timer fires.
        this.activity.k.post(new Runnable() {
            @Override
            public final void run() {
                ProgressUpdateTask.this.activity.i.setProgress(ProgressUpdateTask.this.activity.a.getProgress());
            }
        });
    }
}
