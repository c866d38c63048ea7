package app.adjust;

import android.app.Application;

import app.util.QuatatoUtils;
import appcontext.ApplicationHolder;
import contexts.CostCircleLegendItemStyleable;
import io.ApplicationSource;

public final class ApplicationProvider
  implements ApplicationSource
{
  public static Application getApplication(ApplicationHolder paramApplicationHolder)
  {
    // The holder's context is converted to an Application and validated before it is returned.
    Application application = CostCircleLegendItemStyleable.toApplication(paramApplicationHolder.context);
    QuatatoUtils.validateApplication(application);
    return application;
  }
}
