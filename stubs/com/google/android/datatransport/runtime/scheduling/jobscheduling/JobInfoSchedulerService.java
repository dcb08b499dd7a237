// Stand-in for Firebase datatransport's JobService; event upload is not rebuilt.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int r;
}
