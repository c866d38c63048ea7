// Stand-in for Crashlytics' internal Utils (crash reporting, not rebuilt; a and c are the shrunk
// names of its task continuations): a passes a finished task's result or failure on to a
// completion source, c counts a latch down.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
