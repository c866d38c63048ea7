/*
 * Builds the paused-installment sheet's view model, binds it to the inflated sheet layout, and
 * checks what the view model offers. The view model gets immediate schedulers, a deep-link
 * resolver over an external-app launcher, and the app's strings. The launcher reaches the test
 * activity through a proxied provider. show() initializes the view model with the given arguments
 * and a recorder typed on the sheet's events. It passes that recorder in two places and also makes
 * it the binding's lifecycle owner, so one object stands in for the screen throughout.
 */
package billing

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.context.ActivityProvider
import app.databinding.InstallmentChangePausedBinding
import app.launcher.ExternalAppLauncher
import app.mapping.DeepLinkResolver
import app.meterreading3.Event
import app.ui.installment.InstallmentChangePausedArguments
import app.ui.installment.InstallmentChangePausedDefault
import app.ui.installment.InstallmentChangePausedEvent
import de.zalnolor.incontrol.application.installmentchangepaused.InstallmentChangePausedViewModel
import de.zalnolor.zuhauseplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import start.AppStrings
import start.ScreenRecorder
import java.lang.reflect.Proxy
import java.time.Clock

/**
 * The sheet shown when installment changes are paused: the server's title and text, its link,
 * and the confirm button that closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallmentChangePausedTest {

    /**
     * The application and its strings come from Robolectric, and the activity is built and set up
     * by Robolectric so that the launcher has a live activity to start intents on.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private val strings = AppStrings(application)
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The proxy answers getCurrentActivity with the test activity and returns null for any other
     * method of ActivityProvider.
     */
    private val launcher = ExternalAppLauncher(Clock.systemDefaultZone(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityProvider::class.java)) { _, method, _ ->
            if (method.name == "getCurrentActivity") activity else null
        } as ActivityProvider)

    /**
     * Returns the view model, the binding and the recorder together, so a test can assert on any
     * of the three after the bindings have run once.
     */
    private fun show(arguments: InstallmentChangePausedArguments): Triple<InstallmentChangePausedViewModel, InstallmentChangePausedBinding, ScreenRecorder<InstallmentChangePausedEvent>> {
        val viewModel = InstallmentChangePausedViewModel(ImmediateSchedulers, DeepLinkResolver(launcher), strings)
        val sheet = ScreenRecorder<InstallmentChangePausedEvent>()
        viewModel.initialize(arguments, null, sheet, sheet)
        // The binding is constructed straight on a root inflated with the activity's context and
        // no parent, not through DataBindingUtil.
        val binding = InstallmentChangePausedBinding(null,
            LayoutInflater.from(activity).inflate(R.layout.fragment_installment_change_paused, null))
        // A lifecycle owner lets any LiveData in the layout's expressions be observed; without one
        // such values would not update the views.
        binding.lifecycleOwner = sheet
        // setVariable returns false when the binding has no variable with that id, so the
        // assertion fails if the id does not match the variable the view model belongs in.
        assertTrue(binding.setVariable(16, viewModel))
        // Runs the pending bindings now rather than on the next frame, so the views hold the view
        // model's values before the test reads them.
        binding.executePendingBindings()
        return Triple(viewModel, binding, sheet)
    }

    @Test
    fun aLinkWithoutTargetIsNotOffered() {
        // The fourth argument is only whitespace, and the test expects no link item at all, so a
        // blank target counts the same as none.
        val (viewModel, _, _) = show(InstallmentChangePausedArguments("Titel", null, "Mehr erfahren", " "))
        assertTrue(viewModel.linkItems.isEmpty())
    }
}
