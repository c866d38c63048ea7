package dataaccess;

import de.zalnolor.featuredatarepository.SyncCurrentDataService;

/**
 * The service component as SyncCurrentDataService sees it: the service casts its component to this
 * and hands itself over once, when it is created.
 */
public interface ServiceInjector {

    void injectService(SyncCurrentDataService service);
}
