// Stand-in for Crashlytics' AnalyticsDeferredProxy (crash reporting, not rebuilt; c is the shrunk
// name of its handler registration): keeps the breadcrumb handler that registers.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

public class AnalyticsDeferredProxy {
    public BreadcrumbHandler breadcrumbHandler;

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.breadcrumbHandler = handler;
    }
}
