/*
 * Runs the contract-details presenter under Robolectric against one contract whose prices include
 * a future adjustment, then checks what the presenter wrote to the screen. showDetails builds the
 * presenter from real preferences, a notifications use case and interface proxies made by
 * answering, then calls onStart once. ScreenRecord turns each view call into a text row, so
 * assertions can filter rows by their prefix. Every contract date is counted from January 1 of the
 * current year, so the test does not depend on the day it runs.
 */
package settings

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.consumption.ContractDataSource
import app.context.ActivityProvider
import app.context.StringProvider
import app.contract.usecase.ObserveNotificationsUseCase
import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.deferred.NotificationRepository
import app.format2.DisplayFormatter
import app.launcher.ExternalAppLauncher
import app.mapping.DeepLinkResolver
import app.preferences.SharedPreferenceStore
import app.settings.UserPreferences
import app.state3.StateCardMediumViewModel
import app.ui3.ContractSectionItem
import app.userdata.UserDataRepository
import com.bravara.zuhauseplus.model.cost.PriceData
import contract.details.ContractDetailsPresenter
import contract.details.ContractDetailsView
import contract.details.DefaultPriceAdjustmentChecker
import customer.model.Customer
import customer.model.UserData
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Observable
import notification.AssignedNotification
import notification.AssignedNotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import statecard.StateCardLargeViewModel
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractDetailsTest {

    /**
     * The application's resources back both the string provider and the expected warning text, so
     * assertions compare against whatever the resources hold.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * The spread operator passes the format arguments on to getString as varargs rather than as a
     * single array.
     */
    private val strings = object : StringProvider {
        override fun getString(stringResId: Int) = application.getString(stringResId)
        override fun getFormattedString(stringResId: Int, vararg formatArgs: Any) = application.getString(stringResId, *formatArgs)
    }

    /** What the presenter put on the screen, in order. */
    private class ScreenRecord : ContractDetailsView {
        /**
         * Holds contract, detail, tariff, highlight, note, scale and error calls in call order.
         * Detail and tariff rows share the "name=value" form, so only the prefixed kinds can be
         * told apart.
         */
        val rows = mutableListOf<String>()
        /**
         * Cards are kept outside the rows and overwritten on each call, so only the last card
         * passed in is visible, and it stays null if none is shown.
         */
        var contractCard: StateCardLargeViewModel? = null
        var tariffCard: StateCardMediumViewModel? = null
        /**
         * A loading call clears the record, so the rows hold only what followed the latest loading
         * call.
         */
        override fun showLoading() { rows.clear() }
        /**
         * trim drops the trailing space when text is null: title "Vertrag" with null text records
         * "contract: Vertrag".
         */
        override fun setContractSection(title: String, text: String?) { rows += "contract: $title ${text.orEmpty()}".trim() }
        override fun addDetailRow(item: ContractSectionItem) { rows += "${item.displayName}=${item.value}" }
        override fun showTariffSection(title: String, text: String?) { rows += "tariff: $title ${text.orEmpty()}".trim() }
        /**
         * Only the text is recorded and the colour and padding ids are dropped, so tests can check
         * a highlight's wording but not its styling.
         */
        override fun addHighlight(text: String?, colorId: Int, paddingTopId: Int) { rows += "highlight: $text" }
        override fun addTariffRow(item: ContractSectionItem) { rows += "${item.displayName}=${item.value}" }
        override fun showNote(text: String?) { rows += "note: $text" }
        override fun addPriceScaleRow(margin: Int, text: String) { rows += "scale: $text" }
        override fun showErrorMessage(text: String) { rows += "error: $text" }
        override fun showContractAction(card: StateCardLargeViewModel?) { contractCard = card }
        override fun showTariffAction(card: StateCardMediumViewModel?) { tariffCard = card }
    }

    /**
     * Builds a contract container whose dates all derive from January 1 of this year: two years
     * before it, five years after it, the day before the next January 1, and January 1 itself.
     * Only the prices change from call to call.
     */
    private fun contract(vararg prices: PriceData): ContractContainer {
        // withDayOfYear(1) followed by atStartOfDay gives midnight on January 1; a run on any day
        // in March gives midnight of January 1 of that year.
        val turnusStart = LocalDate.now().withDayOfYear(1).atStartOfDay()
        return ContractContainer(
            "5000111122", ContractType.ELECTRICITY, Optional.empty(), "Strom Klassik 12",
            turnusStart.minusYears(2), turnusStart.minusYears(2), turnusStart.plusYears(5), Optional.empty(), emptyList(),
            Optional.empty(), "Bankeinzug", BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
            emptyList(), prices.toList(), "Strom Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
            turnusStart.plusYears(1).minusDays(1), null, emptyList(), turnusStart, null, null, Optional.empty(), 2, Optional.empty()
        )
    }

    /**
     * Returns a proxy of interface T that answers only the method called name, using answer(), and
     * ignores its arguments. Any other call, including toString or equals, throws
     * UnsupportedOperationException with the method's name, so a call the test did not prepare for
     * fails visibly.
     */
    private inline fun <reified T> answering(name: String, crossinline answer: () -> Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) answer() else throw UnsupportedOperationException(method.name)
        } as T

    /** The contract-details screen's presenter as the fragment component builds it, started on [contract]. */
    private fun showDetails(contract: ContractContainer, vararg notifications: AssignedNotification): ScreenRecord {
        // The user data holds only this contract, so the repository and the selected-contract
        // preference point to the same number.
        val userData = UserData(Customer("K-4711"), listOf(contract))
        // Emits the user data once and then completes; every other repository method throws.
        val users = answering<UserDataRepository>("observeUserData") { Observable.just(Optional.of(userData)) }
        // The contract is selected in the real shared preferences before the use case that reads
        // them is built and started.
        val preferences = UserPreferences(SharedPreferenceStore(application)).apply { setSelectedContract(contract.contractNumber) }
        // Emits the notifications passed to showDetails as one list, or an empty list when none
        // are given.
        val remote = answering<NotificationRepository>("getAssignedNotifications") { Observable.just(notifications.toList()) }
        val useCase = ObserveNotificationsUseCase(preferences, users, remote, Clock.systemDefaultZone())
        // Any lookup of the current activity throws IllegalStateException.
        val activities = answering<ActivityProvider>("getCurrentActivity") { throw IllegalStateException("no activity") }
        val screen = ScreenRecord()
        // The ContractDataSource proxy answers the name "none", which no call matches, so every
        // call on it throws. The test reads the record right after onStart returns, so the
        // schedulers passed here must deliver everything before that point.
        ContractDetailsPresenter(
            screen, DefaultPriceAdjustmentChecker(users, answering<ContractDataSource>("none") { Unit }), strings, ImmediateSchedulers,
            useCase, DeepLinkResolver(ExternalAppLauncher(Clock.systemDefaultZone(), activities)), DisplayFormatter(Clock.systemDefaultZone())
        ).onStart()
        return screen
    }

    /**
     * Each price runs until three years from now; only the start, the per-kWh figure and the
     * adjustment flag differ.
     */
    private fun price(from: LocalDateTime, euroPerKwh: Double, adjustment: Boolean = false) =
        PriceData(from, LocalDateTime.now().plusYears(3), euroPerKwh, null, 12.5, null, null, null, adjustment)

    @Test
    fun aComingPriceAdjustmentWarnsAndSplitsTheTariffByItsStartDates() {
        // Two months ahead, with nanoseconds cleared; only its date is compared later, formatted
        // as dd.MM.yyyy.
        val start = LocalDateTime.now().plusMonths(2).withNano(0)
        // The current price began six months ago at 0.28 and the flagged price starts at start at
        // 0.31. The notification is valid from one minute ago to one hour ahead, so its range
        // includes the moment of the test.
        val screen = showDetails(
            contract(price(LocalDateTime.now().minusMonths(6), 0.28), price(start, 0.31, adjustment = true)),
            AssignedNotification(AssignedNotificationType.WARNING_CARD_CONTRACT_DATA, "Preisanpassung", "Ihr Preis ändert sich", null, null,
                Instant.now().minusSeconds(60)..Instant.now().plusSeconds(3600))
        )

        // Only highlight rows count here; detail, tariff and other rows are skipped.
        val highlights = screen.rows.filter { it.startsWith("highlight: ") }
        // The first highlight must be the price warning text from the resources.
        assertEquals("highlight: " + application.getString(R.string.contract_price_warning), highlights[0])
        assertEquals(3, highlights.size)
        // The third highlight must contain the adjustment's start date; a start on the 5th of
        // March appears as "05.03." followed by the year.
        assertEquals(true, highlights[2].contains(start.toLocalDate().let { "%02d.%02d.%d".format(it.dayOfMonth, it.monthValue, it.year) }))
        assertNotNull(screen.contractCard)
        // The notification's title must reach the contract card, so the warning notification is
        // what becomes the card the view shows.
        assertEquals("Preisanpassung", screen.contractCard!!.title)
    }
}
