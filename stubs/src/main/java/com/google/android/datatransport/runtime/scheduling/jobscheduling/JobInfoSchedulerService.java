// Stand-in for Firebase datatransport's JobInfoSchedulerService (stood in with the rest of
// Firebase; a is a shrunk static field that the app reads): the job service that uploads
// analytics events. Nothing is uploaded here, so a job ends at once.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

public class JobInfoSchedulerService extends JobService {
    public static int a;

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
