/*
 * Checks two steps of the switch-status display. First, BindingAdapters.mapDalmeZoStatus turns a
 * RemoteDalmeZoStatus into a DalmeZoState. Second, DalmeZoPresenter.bindProcessing turns such a
 * state into calls on a view. JUnit builds a fresh instance for each test, so every test gets its
 * own SwitchBackend, RecordingView and presenter, and the backend is stopped after each one. The
 * presenter tests read no return value. They assert on the ordered strings that RecordingView
 * records, so each expected string must match the recorded text exactly, including the presenter's
 * German wording.
 */
package switch_

import android.app.Application
import app.contract3.ContractType
import app.contract3.DalmeZoState
import app.contract3.MonitorStatus
import app.ui.welcome.DalmeZoPresenter
import app.ui.welcome.DalmeZoView
import b0.BindingAdapters
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatus
import com.bravara.zuhauseplus.data.appapi.model.userdata.RemoteDalmeZoStatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import switch_.SwitchBackend.Companion.SWITCHED_CONTRACT
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The welcome monitor (Wechselmonitor): the supplier-switch status of a contract fetched from the
 * backend stand-in and shown by DalmeZoPresenter: the rules of what it shows (the path from the start: WelcomeMonitorFromStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeMonitorTest {

    private val backend = SwitchBackend()
    private val view = RecordingView()
    /**
     * The presenter takes its repository and strings from the backend. Property initializers run
     * in declaration order, which is why backend is declared above and is built first.
     */
    private val presenter = DalmeZoPresenter(view, backend.dnbRepository, backend.strings)

    /**
     * Runs after every test, including a failing one, so the backend does not outlive the test
     * that made it.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun remoteStatusMapsToTheMonitorState() {
        val remote = RemoteDalmeZoStatus(
            contractNumber = "5000555566", contractType = "Gas", statusEnum = RemoteDalmeZoStatusCode.STATUS_ERROR,
            deliveryStartDate = "2025-08-01T00:00:00", installmentValue = 42.5, orderId = "WA-1",
            isMissingMeterNumber = true, meterNumber = "1EMH00", isMissingCustomerId = false, customerId = null,
            isMissingMaloId = false, maloId = "12345678901"
        )
        // The remote record sets isMissingMeterNumber true while still carrying a meter number. It
        // also has a null customerId while isMissingCustomerId is false. These two combinations
        // exercise the rule stated below.
        val state = BindingAdapters.mapDalmeZoStatus(remote)
        assertEquals(ContractType.GAS, state.contractType)
        assertEquals(MonitorStatus.STATUS_ERROR, state.status)
        // The date-time text "2025-08-01T00:00:00" keeps only its date part in startAt.
        assertEquals(LocalDate.of(2025, 8, 1), state.startAt)
        // A missing flag hides the value; a shown but absent value becomes "".
        assertNull(state.meterNumber)
        assertEquals("", state.previousProviderCustomerId)
        assertEquals("12345678901", state.maLoId)
        // An installmentValue of 42.5 comes back as 42.5 through toEuros(). The delta of 0.001
        // absorbs floating-point rounding.
        assertEquals(42.5, state.installmentAmount!!.toEuros(), 0.001)
        // A null contractType maps to ContractType.UNKNOWN rather than failing. The copy changes
        // only that field.
        assertEquals(ContractType.UNKNOWN, BindingAdapters.mapDalmeZoStatus(remote.copy(contractType = null)).contractType)
    }

    @Test
    fun deliveryStartAsBareDateMapsLikeTheOtherApiDates() {
        // The App API's date texts come in several forms (app.util.parseLocalDateTime); a bare date is one.
        val remote = RemoteDalmeZoStatus(contractNumber = "5000555566", contractType = "Strom", deliveryStartDate = "2025-08-01")
        // This is the same day as the full date-time in the test above, so both text forms must
        // give 2025-08-01.
        assertEquals(LocalDate.of(2025, 8, 1), BindingAdapters.mapDalmeZoStatus(remote).startAt)
    }

    @Test
    fun faultyCaseAsksForWhatIsMissing() {
        // A faulty case with a meter number but no MaLo-ID asks for the MaLo-ID; the continue action
        // needs a meter number and a previous provider's customer number.
        presenter.bindProcessing(state(MonitorStatus.STATUS_ERROR, "Datennachbearbeitung", meterNumber = "1EMH00",
            maLoId = null, customerId = null), null)
        assertTrue("errorActions" in view.calls)
        assertTrue("detail Uns fehlt noch Ihre Marktlokations-ID oder Zählernummer." in view.calls)

        // The recorded calls are cleared between cases, so each assertion sees only the calls of
        // the bindProcessing just before it.
        view.calls.clear()
        presenter.bindProcessing(state(MonitorStatus.STATUS_ERROR, "Datennachbearbeitung", meterNumber = "1EMH00",
            maLoId = null, customerId = "K-1", missingProvider = true), null)
        assertTrue("errorActions" in view.calls)
        assertTrue("detail Uns fehlen noch Ihr bisheriger Versorger und Ihre Marktlokations-ID oder Zählernummer." in view.calls)

        view.calls.clear()
        presenter.bindProcessing(state(MonitorStatus.STATUS_ERROR, "Datennachbearbeitung", meterNumber = "1EMH00",
            maLoId = "12345678901", customerId = "K-1"), null)
        // With meter number, MaLo-ID and customer number all present, the view is expected to get
        // the continue action.
        assertTrue("continue" in view.calls)

        // The clearing case (the previous provider refused the termination) has its own texts.
        view.calls.clear()
        presenter.bindProcessing(state(MonitorStatus.STATUS_ERROR, "VorversorgerKuendigungFehlerhaft"), null)
        assertTrue("title Ihr bisheriger Vertrag konnte nicht gekündigt werden" in view.calls)
        assertTrue(view.calls.any { it.startsWith("detail Ihr bisheriger Versorger hat die Kündigung abgelehnt.") })

        // A switch that went through shows nothing.
        view.calls.clear()
        presenter.bindProcessing(state(MonitorStatus.STATUS_OK, "Abgeschlossen"), null)
        // An empty list means the presenter makes no view call at all for this state, not even a
        // hide call.
        assertTrue(view.calls.isEmpty())
    }

    /**
     * Builds a DalmeZoState by position, varying only the process state, status and identifiers.
     * Each missing flag is derived from its value. For example, maLoId = null makes the last
     * argument true, so a value and its flag never disagree here. The LocalDateTime argument lies
     * three days after the current time.
     */
    private fun state(
        status: MonitorStatus, processState: String, meterNumber: String? = "1EMH00", maLoId: String? = "12345678901",
        customerId: String? = "K-1", missingProvider: Boolean = false
    ) = DalmeZoState(
        processState, "5000555566", ContractType.ELECTRICITY, status, "Titel", "Status", "Beschreibung", null, null,
        LocalDateTime.now().plusDays(3), 80.0, null, null, null, null, "WA-9", meterNumber == null, missingProvider,
        customerId == null, "Strom Klassik", null, meterNumber, null, null, customerId, maLoId, maLoId == null
    )

    /** Keeps the presenter's calls in order, one short line each. */
    class RecordingView : DalmeZoView {
        // Each entry is a short call name followed by the arguments. For example, showAmount(42.5)
        // records "amount 42.5" and showMeterIdentifiers("K-1", "1EMH00") records "identifiers K-1
        // 1EMH00". Assertions match these strings exactly.
        val calls = mutableListOf<String>()
        override fun showEmptyDetail() { calls += "emptyDetail" }
        override fun showErrorActions() { calls += "errorActions" }
        override fun hideNote() { calls += "hideNote" }
        override fun showNote(text: String) { calls += "note $text" }
        override fun showHint(text: String) { calls += "hint $text" }
        override fun hideAmount() { calls += "hideAmount" }
        override fun showAmount(amount: Double) { calls += "amount $amount" }
        override fun showContinueAction() { calls += "continue" }
        override fun hideIdentifiers() { calls += "hideIdentifiers" }
        override fun showDaysRemaining(days: Int) { calls += "daysRemaining $days" }
        override fun showDueToday() { calls += "dueToday" }
        override fun showDetailText(text: String) { calls += "detail $text" }
        override fun showPendingState() { calls += "pending" }
        override fun showStatusDetails(processingState: DalmeZoState) { calls += "statusDetails" }
        override fun showMeterIdentifiers(customerId: String, meterNumber: String) { calls += "identifiers $customerId $meterNumber" }
        override fun showIdentifiers() { calls += "showIdentifiers" }
        override fun showLastUpdate(time: LocalDateTime) { calls += "lastUpdate $time" }
        override fun showPlaceholderTitle() { calls += "placeholderTitle" }
        override fun showBubbleTitle(text: String) { calls += "bubble $text" }
        override fun showTitle(text: String) { calls += "title $text" }
    }
}
