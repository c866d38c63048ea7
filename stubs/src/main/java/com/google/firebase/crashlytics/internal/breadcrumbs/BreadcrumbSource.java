// Stand-in for Crashlytics' BreadcrumbSource (crash reporting, not rebuilt): hands breadcrumbs to
// a registered handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
