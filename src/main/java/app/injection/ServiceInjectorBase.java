package app.injection;

import app.consumption.LoadAllDataServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import de.zalnolor.featuredatarepository.SyncCurrentDataService;
import de.zalnolor.incontrol.data.LoadAllDataService;

/**
 * The service component as Hilt's service manager and the services' Hilt bases see it: each
 * service casts it to its injector interface and hands itself over once, in onCreate.
 */
public abstract class ServiceInjectorBase implements dagger.hilt.android.components.ServiceComponent,
        GeneratedComponent, dataaccess.ServiceInjector, LoadAllDataServiceInjector {

    public abstract void injectSyncCurrentDataService(SyncCurrentDataService service);

    @Override
    public abstract void injectLoadAllDataService(LoadAllDataService service);

    @Override
    public final void injectService(SyncCurrentDataService service) {
        injectSyncCurrentDataService(service);
    }
}
