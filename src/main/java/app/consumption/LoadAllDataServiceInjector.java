package app.consumption;

import de.zalnolor.incontrol.data.LoadAllDataService;

/**
 * The service component as LoadAllDataService sees it: the service's base casts the component to
 * this and hands the service over once, in onCreate.
 */
public interface LoadAllDataServiceInjector {

    void injectLoadAllDataService(LoadAllDataService service);
}
