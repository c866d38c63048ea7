package app.consumption

import android.app.Service
import app.injection.ServiceInjector
import component.GeneratedComponentHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import de.zalnolor.incontrol.data.LoadAllDataService

/**
 * Hilt base of LoadAllDataService: holds the service's component and injects the service once, in
 * onCreate, before the service's own onCreate runs.
 */
abstract class BaseService : Service(), GeneratedComponentHolder {
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun generatedComponent(): Any {
        // Built once; the volatile read skips the lock afterwards.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as ServiceInjector).injectLoadAllDataService(this as LoadAllDataService)
        }
        super.onCreate()
    }
}
