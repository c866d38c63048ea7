/*
 * Builds OnlineCommunicationViewModel over a UserDataRepositoryImpl that talks to the Backend
 * client. Its sentiment listener and tracking controller are proxies that throw on any call, so
 * the path under test must not touch them. The test first checks the single address the stream
 * chain yields and the one contract still on paper communication. It then runs the use case's
 * update step and follow-up step in that order and reads the stored user data back.
 */
package home

import android.app.Application
import app.communication.OnlineCommunicationViewModel
import app.mapper.ApiResponseMapper
import app.pipeline.DataStreamFactory
import app.pipeline.StreamDependencies
import app.quatato.QuatatoSentimentListener
import app.scheduling.DefaultSchedulerProvider
import app.tracking.TrackingController
import app.userdata.UserDataRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The shell's paperless prompt: the dialog is offered for the customer's one
 * e-mail address, and the grant turns paper communication off on the server and reloads the data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaperlessCommunicationTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend(application)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theGrantEndsPaperCommunicationForTheAddressShown() {
        val userData = UserDataRepositoryImpl(backend.client(), ApiResponseMapper(0))
        val schedulers = DefaultSchedulerProvider()
        // Each call to unused creates a dynamic proxy for the given interface. Every method on it
        // throws UnsupportedOperationException named after the method, including toString, equals
        // and hashCode, since Proxy routes those through the handler too.
        val unused = { type: Class<*> -> Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ -> throw UnsupportedOperationException(method.name) } }
        val communication = OnlineCommunicationViewModel(
            DataStreamFactory(StreamDependencies(userData, schedulers)), schedulers,
            unused(QuatatoSentimentListener::class.java) as QuatatoSentimentListener, unused(TrackingController::class.java) as TrackingController
        )
        // A separate DataStreamFactory over the same repository gives the address the dialog is
        // offered for. blockingGet fails if the chain errors.
        assertEquals("erika.muster@example.org", DataStreamFactory(StreamDependencies(userData, schedulers)).createChain().blockingGet())
        assertEquals(listOf("5000333344"), userData.fetchUserData().blockingGet().paperCommunicationContracts)

        // updateSteps is reached through the view model's use case, so the steps use the
        // repository and schedulers passed in above.
        val steps = communication.paperlessCommunicationUseCase.updateSteps
        // andThen subscribes to the follow-up only after the update completes. blockingAwait
        // rethrows an error from either step.
        steps.update.execute().andThen(steps.followUp.execute()).blockingAwait()

        // After both steps, the stored user data lists no contract on paper communication.
        assertEquals(emptyList<String>(), userData.getUserDataOffline().blockingGet().get().paperCommunicationContracts)
    }
}
