/*
 * Supplies the Application for dependency injection by resolving it from the module's context
 * through Hilt's Contexts helper, and fails instead of returning null.
 */
package app.adjust;

import android.app.Application;

import appcontext.AppContextModule;
import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;

public final class ApplicationProvider
{
  public static Application getApplication(AppContextModule paramApplicationHolder)
  {
    Application application = Contexts.getApplication(paramApplicationHolder.context);
    Preconditions.checkNotNullFromProvides(application);
    return application;
  }
}
