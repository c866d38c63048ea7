// Stand-in for Urban Airship's AirshipWorker (Airship is not served): the WorkManager worker that
// runs Airship's queued jobs. No Airship job is queued here, so work that reaches it ends as
// failed.
package com.urbanairship.job;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public class AirshipWorker extends ListenableWorker {
    public AirshipWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        future.set(Result.failure());
        return future;
    }
}
