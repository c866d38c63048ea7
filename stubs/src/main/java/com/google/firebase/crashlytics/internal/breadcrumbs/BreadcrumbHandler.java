// Stand-in for Crashlytics' BreadcrumbHandler (crash reporting, not rebuilt): takes breadcrumbs.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
