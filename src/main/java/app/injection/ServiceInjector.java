/*
 * Fills the dependency fields of two background services from one app component. Each value is
 * read from the component's providers at the moment of injection.
 */
package app.injection;

import de.zalnolor.featuredatarepository.SyncCurrentDataService;
import de.zalnolor.incontrol.data.LoadAllDataService;

public final class ServiceInjector extends ServiceInjectorBase {

    public final AppComponentImpl component;

    public ServiceInjector(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public final void injectSyncCurrentDataService(SyncCurrentDataService service) {
        // Each get call is made while the service is injected, so the service receives whatever
        // its provider yields then. The billing repository comes from the data interactor
        // provider.
        service.userSettingsStore = component.userSettingsStoreProvider.get();
        service.billingRepository = component.dataInteractorProvider.get();
        service.meterRepository = component.meterRepositoryProvider.get();
        service.tracker = component.trackerProvider.get();
        service.userDataStore = component.userDataStoreProvider.get();
        service.userService = component.userServiceProvider.get();
    }

    @Override
    public final void injectLoadAllDataService(LoadAllDataService service) {
        // Unlike the sync service, no meterRepository or userDataStore is set here; this service
        // takes the help supporter, the app database, the schedulers and the App API instead.
        service.userSettingsStore = component.userSettingsStoreProvider.get();
        service.dataInteractor = component.dataInteractorProvider.get();
        // helpSupporter is filled from the meter reading sanity checker provider, and sharedStore
        // from the app database provider.
        service.helpSupporter = component.meterReadingSanityChecker.get();
        service.sharedStore = component.appDatabase.get();
        service.schedulerProvider = component.schedulerProvider.get();
        service.inControlRepository = component.apiService.get();
    }
}
