package reminders

import app.injection.InjectingApplication

/**
 * The app's own component (AppComponentImpl, built by InjectingApplication's supplier) without
 * BaseApplication's onCreate, which stops while the component builds no tracking controller yet.
 * Receivers inject from it as they do in ReleaseApp.
 */
class ComponentApp : InjectingApplication() {
    override fun onCreate() {
        injected = true
        super.onCreate()
    }
}
