/*
 * Sends service requests through ServiceRequestSenderImpl to a local BackendServer, using a client
 * already signed in to that server. The sender runs on ImmediateSchedulers, and blockingAwait
 * returns once the call has finished or rethrows its failure. The request helper fixes every field
 * except the address and the message body, so each case varies only those two.
 */
package settings

import android.app.Application
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.request.ServiceRequestSenderImpl
import servicerequest.ServiceRequest
import servicerequest.ServiceRequestAttachment
import servicerequest.ServiceRequestTechnicEntry
import start.signedInClient
import stubs.server.BackendServer

/** What the help screens send to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRequestTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val server = BackendServer.start()
    private val client = signedInClient(application, server, "erika.muster@example.org", "Sonnenblume-42")

    @After
    fun stopTheServer() = server.stop()

    /**
     * Builds one request with a single JPEG attachment and fixed technical details; the caller
     * passes null for any field the case omits.
     */
    private fun request(emailAddress: String?, messageBody: String?) = ServiceRequest(
        emailAddress, "zuhauseplus_technik",
        listOf(ServiceRequestAttachment("zaehler.jpg", "image/jpeg", "/9j/4AAQSkZJRg==")),
        null, "Zähler", "Zählerstand", messageBody,
        ServiceRequestTechnicEntry(listOf(mapOf("screen" to "Hilfe")), "ZuhausePlus", "1.0 1", "Android", "15")
    )

    @Test
    fun withoutAnAddressTheMessageGoesToThePlainEndpointAndAnEmptyMessageIsRefused() {
        val sender = ServiceRequestSenderImpl(client, ImmediateSchedulers)
        // With a body and no address the send must complete; any error would be rethrown here and
        // fail the test.
        sender.send(request(null, "Bitte rufen Sie mich zurück.")).blockingAwait()

        // A null body makes the send fail with ApiErrorException, which blockingAwait rethrows so
        // that assertThrows can catch it.
        val error = assertThrows(ApiErrorException::class.java) { sender.send(request(null, null)).blockingAwait() }
        assertEquals("Bitte schreiben Sie uns Ihr Anliegen.", error.displayMessage)
    }
}
