/*
 * Wires ContactFormPresenter over the real FeedbackServiceImpl and ServiceRequestSenderImpl, with
 * a client signed in against BackendServer. Form records each view call as a string, in order.
 * Dependencies the tested flows do not reach are dynamic proxies that throw
 * UnsupportedOperationException naming the method, so an unexpected call ends up as an error.
 * Sending runs on the API client's thread, so tests that send call awaitAnswer before reading
 * shown; the size check on attachments completes synchronously.
 */
package settings

import android.app.Application
import android.net.Uri
import android.text.SpannableStringBuilder
import app.calendar.BasicPackageInfo
import app.context.CurrentActivityHolder
import app.context.StringProvider
import app.launcher.ExternalAppLauncher
import app.privacy.PrivacyPolicyLauncher
import app.registration.model.MekSession
import app.userdata.UserDataRepository
import app.version.AppVersionSource
import contract.WebContractLinks
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment
import faq.ContactFormPresenter
import faqcontact.ContactInfoInteractorImpl
import feedback.FeedbackServiceImpl
import helpcontact.ContactFormView
import helpers.AttachmentEncoder
import helpers.DeviceInfoProvider
import io.reactivex.rxjava3.core.Maybe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import service.request.ServiceRequestSenderImpl
import servicerequest.SelectedAttachment
import session.MekSessionManager
import start.signedInClient
import stubs.server.BackendServer
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock

/** The contact form of the help: what it checks, and the service request it sends to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactFormTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Started for each test instance and stopped after each test.
     */
    private val server = BackendServer.start()

    @After
    fun stopTheServer() = server.stop()

    /**
     * email is what the form reports as the reply address; the tests pass either a full address or
     * an invalid one.
     */
    private class Form(override val email: String?) : ContactFormView {
        override val attachments = mutableListOf<SelectedAttachment>()
        // Synchronized because callbacks may arrive on the client's thread while the test thread
        // polls the list.
        val shown: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

        /** The request runs on the API client's own thread: waits until the form has its answer. */
        fun awaitAnswer() {
            // Polls every 20 ms for up to 10 seconds until an entry starting with "sent" or
            // "error" appears. On timeout it returns without failing, and the following assertions
            // report what was shown.
            val until = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < until && shown.none { it.startsWith("sent") || it.startsWith("error") }) {
                Thread.sleep(20)
            }
        }
        override fun showBreadCrumbText(text: String) { shown += "breadcrumbs $text" }
        override fun setContactCase(title: String?) { shown += "case $title" }
        override fun attach(attachment: SelectedAttachment) { attachments += attachment }
        override fun showAttachmentError() { shown += "attachment error" }
        override fun showProgress() { shown += "progress" }
        override fun hideProgress() { shown += "no progress" }
        override fun showError(message: String?) { shown += "error $message" }
        override fun showErrorMessageResource(resId: Int) { shown += "error ${'$'}resId" }
        override fun showPrivacyPolicyUnavailable() { shown += "no privacy policy" }
        override fun close() { shown += "closed" }
        override fun sendRequest(text: String?) { shown += "sent $text" }
    }

    private fun presenter(form: Form): ContactFormPresenter {
        // isLoggedIn answers true and currentState a signed-in MekSession; any other method throws
        // with its name. The same proxy is passed twice to FeedbackServiceImpl.
        val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MekSessionManager::class.java)) { _, method, _ ->
            when (method.name) {
                "isLoggedIn" -> true
                "currentState" -> MekSession("erika.muster@example.org", true)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as MekSessionManager
        val userData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as UserDataRepository
        val strings = object : StringProvider {
            override fun getString(stringResId: Int) = application.getString(stringResId)
            override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
        }
        val version = object : AppVersionSource {
            override fun getAppVersion() = BasicPackageInfo("1.0", 1)
        }
        // Signs the given credentials in against server, so the request carries a valid session.
        val client = signedInClient(application, server, "erika.muster@example.org", "Sonnenblume-42")
        val feedback = FeedbackServiceImpl(
            signedIn, ServiceRequestSenderImpl(client, ImmediateSchedulers), userData, DeviceInfoProvider(),
            AttachmentEncoder(application), strings, signedIn, version
        )
        return ContactFormPresenter(
            form, ContactInfoInteractorImpl(application, feedback), ImmediateSchedulers,
            PrivacyPolicyLauncher(ExternalAppLauncher(Clock.systemUTC(), CurrentActivityHolder()), WebContractLinks())
        )
    }

    private fun picture(name: String, bytes: Int): Uri {
        val file = File(application.cacheDir, name)
        // Writes exactly bytes bytes whose values cycle 0 to 250, and returns a file Uri for the
        // presenter.
        file.writeBytes(ByteArray(bytes) { (it % 251).toByte() })
        return Uri.fromFile(file)
    }

    @Test
    fun aPictureOverFiveMegabytesIsRefused() {
        val form = Form("erika.muster@example.org")
        // 6 × 1024 × 1024 = 6,291,456 bytes, over the limit. Nothing may be attached, and the only
        // thing shown is the error.
        presenter(form).attachFile(picture("gross.jpg", 6 * 1024 * 1024), 0)

        assertEquals(emptyList<SelectedAttachment>(), form.attachments)
        assertEquals(listOf("attachment error"), form.shown)
    }

    @Test
    fun theServersRefusalIsShownAndTheFormStaysOpen() {
        // The server refuses the reply address. The expected sequence is: progress shown, progress
        // hidden, then the server's message, with no "closed" entry.
        val form = Form("keine-adresse")
        presenter(form).sendMessage("Bitte melden Sie sich.")
        form.awaitAnswer()

        assertEquals(listOf("progress", "no progress", "error Bitte geben Sie eine gültige E-Mail-Adresse an."), form.shown)
    }

    @Test
    fun theAddressToAnswerToMustBeAWholeAddressSurroundingBlanksAside() {
        // Surrounding blanks are ignored; only blanks, null, or an address without its domain fail
        // the check.
        assertTrue(FaqContactFormFragment.isValidEmail(SpannableStringBuilder(" erika.muster@example.org ")))
        assertFalse(FaqContactFormFragment.isValidEmail(SpannableStringBuilder("erika.muster@")))
        assertFalse(FaqContactFormFragment.isValidEmail(SpannableStringBuilder("   ")))
        assertFalse(FaqContactFormFragment.isValidEmail(null))
    }
}
