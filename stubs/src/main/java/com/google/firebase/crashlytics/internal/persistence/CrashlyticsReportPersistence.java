// Stand-in for Crashlytics' CrashlyticsReportPersistence (crash reporting, not rebuilt; c is the
// shrunk name of its report-file comparator): orders report files by name.
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public final class CrashlyticsReportPersistence {
    private CrashlyticsReportPersistence() {
    }

    public static int c(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
