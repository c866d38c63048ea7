/*
 * Runs App API calls end to end against a local backend server. Each test signs in with a password
 * to get a session, builds a RetrofitApiClient on that session, makes one call and blocks on the
 * result. A new SignedInBackend is created before each test and stopped after it, so every test
 * talks to a freshly started server. Answers pass through ApiResponseConverter. A good answer
 * gives the typed body, and an error answer surfaces from blockingGet as an ApiErrorException.
 */
package data

import android.app.Application
import app.api.ApiErrorType
import app.api.ApiResponseConverter
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.account.CheckSecretResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.notification.AppApiNotificationContainer
import notification.NotificationContainer
import notification.NotificationEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import session.MekSessionManager
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** App API calls through RetrofitApiClient against the backend stand-in, pointed at by api_base_url. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: SignedInBackend

    @Before
    fun pointTheAppAtTheServer() {
        // Created here and stopped in @After, so each test gets its own server and its own
        // preference store.
        backend = SignedInBackend(application)
    }

    @After
    fun stopTheServer() {
        backend.stop()
    }

    private fun signedIn(username: String, password: String) = backend.signedIn(username, password)

    private fun client(session: MekSessionManager) = backend.client(session)

    @Test
    fun unreadNotificationsReachTheServerAndMapToTheDomain() {
        val client = client(signedIn("erika.muster@example.org", "Sonnenblume-42"))

        val container = client.readUnreadNotifications()
            .map(ApiResponseConverter<AppApiNotificationContainer, ApiResponse>(ApiResponse::class.java))
            .blockingGet()
            .toDomain()

        // This comparison relies on NotificationContainer and NotificationEntry comparing by
        // value. These notifications map to entries whose last two fields are null.
        assertEquals(
            NotificationContainer(
                "Mitteilungen", "Hier finden Sie alle Mitteilungen zu Ihren Verträgen.", "Neu für Sie",
                listOf(
                    NotificationEntry("Abrechnung Gas", "Ihre Gasabrechnung steht bereit.", null, null),
                    NotificationEntry("Zählerstand melden", "Melden Sie Ihren Zählerstand regelmäßig – so bleibt Ihre Prognose genau.", null, null)
                )
            ),
            container
        )
    }

    @Test
    fun userDataWithContractsAndUnsupportedContractsCanBeWrittenAsJavaObjects() {
        val client = client(signedIn("erika.muster@example.org", "Sonnenblume-42"))

        // The !! means an answer without a body fails the test with a NullPointerException, not an
        // assertion error.
        val userData = client.userDataSource().singleFromNetwork().blockingGet().body()!!

        assertEquals("Wärmestrom", userData.unsupportedContracts!!.single().title)
        // Writing the object graph throws NotSerializableException if any nested type, the
        // unsupported contracts included, cannot be written as a Java object. The bytes themselves
        // are thrown away.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(userData)
    }

    @Test
    fun anErrorAnswerBecomesAnApiErrorExceptionWithItsMappedType() {
        val client = client(signedIn("erika.muster@example.org", "Sonnenblume-42"))

        // assertThrows returns the thrown exception, so the fields below can be checked on it.
        val error = assertThrows(ApiErrorException::class.java) {
            client.postContractData("ZP7K4M2Q", linkedMapOf("SecretTyp" to "1", "SecretWert" to "01.01.1990"))
                .map(ApiResponseConverter<CheckSecretResponse, ApiResponse>(ApiResponse::class.java))
                .blockingGet()
        }

        // The raw backend code, the ApiErrorType mapped from it and the message for the user are
        // three separate fields, and each is checked on its own.
        assertEquals("UngueltigesSicherheitsMerkmalSecret_Geburtstag", error.apiError.apiCode)
        assertEquals(ApiErrorType.REGISTRATION_SECRET_INVALID, error.errorCode)
        assertEquals("Das Geburtsdatum passt nicht zu Ihrer Registrierungsnummer.", error.displayMessage)
    }
}
