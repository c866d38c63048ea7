/*
 * Tests the dashboard's decision rules one layer at a time with hand-built inputs and no server.
 * ConsumptionForecastCalculator runs on fixed billing periods and readings,
 * MeterReadingStateChecker on readings and stored settings, and ContractCampaignMapper on campaign
 * lists. StateDataHandler drives a DashboardPresenter whose view is a recording proxy.
 * Collaborators a path must not use come from unused(), which throws on any call, so a test fails
 * if a rule reaches for data it was not given. View calls land in shown in call order, and the
 * outdated-reading dialog's timestamp lives in a field so a second load within one test sees the
 * first.
 */
package prognosis

import android.app.Application
import app.api.ApiService
import app.billing.BillingRepository
import app.campaign.CampaignRepositoryImpl
import app.consumption.ContractDataSource
import app.consumption4.BrinoTiaMapper
import app.consumption4.CompatUtils
import app.consumption4.ConsumptionSummary
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.settings.UserPreferences
import com.bumptech.glide.manager.b_2
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.deferred.NotificationRepository
import app.fennetro.FenneTroData
import app.installment.InstallmentErrorHandler
import app.launcher.ExternalAppLauncher
import app.mapper.ApiResponseMapper
import app.mapping.DeepLinkResolver
import app.mapping.NotificationsViewModel
import app.meter.OfflineMeterReading
import app.meter.ReadingInfo
import app.meterreading.button.MeterReadingEntryPoint
import app.prognosis3.ContractCostData
import app.prognosis3.ForecastCertainty
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.time.DateProvider
import app.torbevel.WelvaVioInteractor
import app.util.proto.MeterReadingState
import app.velbevex.VelbeVexScheduler
import billing.BillingData
import billing.BillingPeriod
import billing.CostEvaluation
import billing.ImmediateSchedulers
import billing.contract
import campaign.Campaign
import campaign.CampaignType
import campaign.Reaction
import consumption.ConsumptionDataAge
import consumption.ConsumptionDataSeries
import consumption.ConsumptionForecastCalculator
import consumption.ConsumptionForecastData
import consumption.ConsumptionInteractor
import consumption.ConsumptionView
import consumption.DashboardPresenter
import consumption.EmptyCostConsumptionData
import consumption.ForecastDependencies
import consumption.FullCostConsumptionData
import consumption.NoCampaign
import consumption.StateDataHandler
import consumption.WelvaVioCampaignAvailable
import app.campaign.CampaignRepository
import items.OfflineMeterReadingFetcher
import lockscreen.PendingActionQueue
import meterreading.CostPresenter
import meterreading.MeterReadingStateChecker
import notification.AssignedNotification
import notification.AssignedNotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import readingage.ReadingAgeCalculator
import statecard.StateCardLargeViewModel
import turnusinfo.TurnusChangeInformation
import welvavio.CampaignDependencies
import welvavio.ContractCampaignMapper
import zalreria.PredictionRepository
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

/**
 * The rules the dashboard's data rest on: the forecast comparison, the reading states of the empty
 * screen, the gas bonus state, and what the state data handler puts on the screen for each kind of
 * data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardRulesTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * Backed by Robolectric's shared preferences for the application. The checker and the
     * presenter read the pending fix request written through it.
     */
    private val settings = ContractSettingsStore(SharedPreferenceStore(application))

    /**
     * Builds a dynamic proxy of interface T that throws UnsupportedOperationException, carrying
     * the method's name, on every call. Being reified, T lets call sites leave out the class.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    /**
     * Reports count waiting offline readings for any contract number, never an error, and an empty
     * list of readings.
     */
    private fun offline(count: Int) = object : OfflineMeterReadingFetcher {
        override fun countReadings(contractNumber: String) = count
        override fun countErrors(contractNumber: String) = 0
        override fun findReadings(contractNumber: String) = ArrayList<OfflineMeterReading>()
    }

    /**
     * A reading at 09:00 on the day daysAgo days before today, plausible unless told otherwise.
     * source defaults to 0, and the forecast-error test uses source = 2.
     */
    private fun reading(daysAgo: Long, plausible: Boolean = true, source: Int = 0) = object : ReadingInfo {
        override val source = source
        override val dateTime: LocalDateTime = LocalDate.now().minusDays(daysAgo).atTime(9, 0)
        override val isPlausible = plausible
    }

    // --- the forecast comparison -----------------------------------------------------------

    private fun predicted(kwh: Double?, start: LocalDate, end: LocalDate) = object : ContractCostData {
        // Only the consumption and the two dates vary between tests. The costs are fixed, and no
        // threshold or expiration date is set.
        override val totalCostInEuro = 900.0
        override val expirationDate: LocalDate? = null
        override val highShortfallThresholdInEuro: Double? = null
        override val basePriceCostInEuro = 100.0
        override val startDate = start
        override val totalConsumptionInKwh = kwh
        override val totalConsumptionInCubicMetres: Double? = null
        override val consumptionTrendConstantThreshold = null
        override val endDate = end
    }

    /**
     * Wraps a BillingPeriod running from midnight of start to midnight of end for one fixed
     * contract number. The period's consumption kwh and the previous total previousKwh sit at
     * their positions, and every other field is empty.
     */
    private fun billed(start: LocalDate, end: LocalDate, kwh: Int?, previousKwh: Int? = null) = BillingData(
        BillingPeriod(start.atStartOfDay(), end.atStartOfDay(), "5000111122", null, Optional.empty(), Optional.empty(),
            null, null, null, null, kwh, previousKwh, null, null, null, null)
    )

    /**
     * The prediction and billing repositories come from unused(), so the calculator works only on
     * the predicted costs, billing periods and readings passed in. offlineCount feeds the offline
     * fetcher.
     */
    private fun forecast(predicted: ContractCostData, billing: List<BillingData>, readings: List<ReadingInfo>, offlineCount: Int = 0) =
        ConsumptionForecastCalculator(
            ForecastDependencies(unused<PredictionRepository>(), unused<BillingRepository>(), ReadingAgeCalculator(Clock.systemDefaultZone()), offline(offlineCount)),
            contract(), readings, null
        ).invoke(predicted, billing)

    @Test
    fun `the forecast compares daily averages with the second-latest billed period`() {
        val start = LocalDate.of(2025, 1, 1)
        // 3720 kWh over the 31 days of January: 120 kWh a day.
        val predicted = predicted(3720.0, start, start.plusDays(30))
        // 3000 kWh over the 30 days of a June: 100 kWh a day; the latest period is the newer one.
        val older = billed(LocalDate.of(2024, 6, 1), LocalDate.of(2024, 6, 30), 3000)
        val latest = billed(LocalDate.of(2024, 7, 1), LocalDate.of(2024, 12, 31), 9000)

        // The periods are passed newest first here and oldest first in the next test. In both, the
        // June period is treated as the second-latest, so the expectations hold only if the list
        // order does not decide it.
        val data = forecast(predicted, listOf(latest, older), listOf(reading(40), reading(3)))

        // 120 kWh a day against 100 gives (120 - 100) / 100 = +20 %, and the previous consumption
        // is the June total of 3000 kWh.
        assertEquals(3000.0, data.previousPeriodConsumptionKwh!!, 0.0)
        assertEquals(20.0, data.consumptionChangePercent!!, 1e-9)
        // The latest reading, three days old and plausible, sets both the state and the three-day
        // data age.
        assertEquals(MeterReadingState.PLAUSIBLE, data.latestMeterReadingState)
        assertEquals(Duration.ofDays(3), data.dataAge.age)
        assertTrue(data.dataAge.isUpToDate)
        assertEquals(2, data.viewElementState)
    }

    @Test
    fun `without two billed periods there is no comparison, and an empty previous total falls back to the latest period's`() {
        val start = LocalDate.of(2025, 1, 1)
        val predicted = predicted(3720.0, start, start.plusDays(30))
        val only = billed(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 12, 31), 9000)
        // With a single billed period there is nothing to compare, so the change stays null.
        assertNull(forecast(predicted, listOf(only), listOf(reading(40), reading(3))).consumptionChangePercent)

        val empty = billed(LocalDate.of(2024, 6, 1), LocalDate.of(2024, 6, 30), 0)
        val latest = billed(LocalDate.of(2024, 7, 1), LocalDate.of(2024, 12, 31), 9000, previousKwh = 6000)
        // 6000 kWh over June's 30 days: 200 kWh a day against 120 predicted.
        val data = forecast(predicted, listOf(empty, latest), listOf(reading(40), reading(3)))
        // The June period holds 0 kWh, so the latest period's previous total of 6000 is spread
        // over June's 30 days: (120 - 200) / 200 = -40 %.
        assertEquals(6000.0, data.previousPeriodConsumptionKwh!!, 0.0)
        assertEquals(-40.0, data.consumptionChangePercent!!, 1e-9)
    }

    @Test
    fun `a waiting offline reading outranks the latest reading's plausibility, and old data is marked`() {
        val predicted = predicted(null, LocalDate.of(2025, 1, 1), LocalDate.of(2025, 12, 31))
        // Only the newer reading, 31 days old, is implausible, and the state follows it.
        val implausibleLatest = listOf(reading(60), reading(31, plausible = false))

        val data = forecast(predicted, emptyList(), implausibleLatest)
        assertEquals(MeterReadingState.IMPLAUSIBLE, data.latestMeterReadingState)
        // Data 31 days old no longer counts as up to date, while three days did. With no predicted
        // kWh there is neither an estimate nor a change.
        assertEquals(false, data.dataAge.isUpToDate)
        assertEquals(1, data.viewElementState)
        assertNull(data.currentPeriodEstimatedConsumptionKwh)
        assertNull(data.consumptionChangePercent)

        // One waiting offline reading turns the same inputs into OFFLINE.
        assertEquals(MeterReadingState.OFFLINE, forecast(predicted, emptyList(), implausibleLatest, offlineCount = 1).latestMeterReadingState)
    }

    // --- the reading states of the empty screen ---------------------------------------------

    private fun checker(offlineCount: Int = 0) = MeterReadingStateChecker(offline(offlineCount), CompatUtils(), settings)

    @Test
    fun `the empty screen's state follows the contract and its readings`() {
        val contract = contract()
        // One recent reading makes the contract eligible, while adding an older one from 40 days
        // back makes it ineligible.
        assertTrue(checker().isEligible(contract, listOf(reading(3))))
        assertEquals(false, checker().isEligible(contract, listOf(reading(40), reading(3))))

        // No readings asks for the first reading, and a single reading asks for the second. That
        // second request is paused when the reading is from today, moves to the second step when
        // its source is 2, and becomes validation when the reading is implausible. A waiting
        // offline reading wins even with no readings at all.
        assertEquals(MeterReadingState.SUBMIT_FIRST_METER_READING, checker().createSummary(contract, emptyList()))
        assertEquals(MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP, checker().createSummary(contract, listOf(reading(3))))
        assertEquals(MeterReadingState.SUBMIT_SECOND_METER_READING_IN_FIRST_STEP_PAUSED, checker().createSummary(contract, listOf(reading(0))))
        assertEquals(MeterReadingState.SUBMIT_SECOND_METER_READING_IN_SECOND_STEP, checker().createSummary(contract, listOf(reading(3, source = 2))))
        assertEquals(MeterReadingState.METER_READING_BEING_VALIDATED, checker().createSummary(contract, listOf(reading(3, plausible = false))))
        assertEquals(MeterReadingState.METER_READING_BEING_TRANSMITTED, checker(offlineCount = 1).createSummary(contract, emptyList()))
    }

    @Test
    fun `a forecast error asks for service after two recent app readings, and a sent fix request is pending`() {
        val contract = contract()
        // One reading gives the plain forecast error, while two with source 2, from seven and one
        // days ago, ask for service.
        assertEquals(MeterReadingState.FORECAST_ERROR, checker().getForecastErrorState(contract, listOf(reading(3, source = 2))))
        assertEquals(MeterReadingState.FORECAST_NEEDS_SERVICE_ERROR,
            checker().getForecastErrorState(contract, listOf(reading(7, source = 2), reading(1, source = 2))))

        // A stored fix request e-mail for the contract decides the state even with an empty
        // reading list.
        settings.setForecastFixRequestEmailPending(contract.contractNumber, "erika.muster@example.org")
        assertEquals(MeterReadingState.FORECAST_ERROR_IS_PENDING_FIX, checker().getForecastErrorState(contract, emptyList()))
    }

    // --- the gas bonus state ----------------------------------------------------------------

    @Test
    fun `the gas bonus campaign decides the campaign state`() {
        // The repository comes from unused(), so the mapping works only on the list it is given.
        val mapper = ContractCampaignMapper(CampaignDependencies(unused<CampaignRepository>(), ImmediateSchedulers))
        fun campaign(reaction: Reaction) = Campaign("7", CampaignType.GAS_BONUS_2022, reaction, 2, "Gasbonus sichern")

        // Each reaction maps to its own result carrying id and title. Joined and Finished also
        // keep the reaction and the campaign's numeric field, and DECLINED falls back to None,
        // like an empty list.
        assertSame(CampaignRepository.Result.None, mapper(emptyList()))
        assertEquals(CampaignRepository.Result.Available("7", "Gasbonus sichern"), mapper(listOf(campaign(Reaction.NO_REACTION))))
        assertEquals(CampaignRepository.Result.Joined("7", "Gasbonus sichern", Reaction.JOINED, 2), mapper(listOf(campaign(Reaction.JOINED))))
        assertEquals(CampaignRepository.Result.Finished("7", "Gasbonus sichern", Reaction.FINISHED, 2), mapper(listOf(campaign(Reaction.FINISHED))))
        assertSame(CampaignRepository.Result.None, mapper(listOf(campaign(Reaction.DECLINED))))
    }

    // --- what the state data handler shows --------------------------------------------------

    private val shown = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Read and written by the fake user settings below, so the second load in a test sees when the
     * first one showed the outdated-reading dialog.
     */
    private var outdatedDialogShownAt: Instant? = null

    private fun names() = shown.map { it.first }

    /**
     * Builds a real DashboardPresenter whose view records every call, except hasContext, which
     * answers true, and showZendaRiaCard. Any other collaborator call that its proxy does not
     * answer throws.
     */
    private fun presenter(hasMeterReadings: Boolean = true): DashboardPresenter {
        val view = Proxy.newProxyInstance(ConsumptionView::class.java.classLoader, arrayOf(ConsumptionView::class.java)) { _, method, args ->
            // The news card stands on every load (home.NotificationsFromStartTest); the rules here are about the rest.
            if (method.name == "hasContext") true else if (method.name == "showZendaRiaCard") null else {
                shown += method.name to (args?.toList() ?: emptyList())
                null
            }
        } as ConsumptionView
        // Only hasMeterReadings is answered, with the test's flag. The same data source fills two
        // constructor slots.
        val dataSource = Proxy.newProxyInstance(ContractDataSource::class.java.classLoader, arrayOf(ContractDataSource::class.java)) { _, method, _ ->
            if (method.name == "hasMeterReadings") hasMeterReadings else throw UnsupportedOperationException(method.name)
        } as ContractDataSource
        val userSettings = Proxy.newProxyInstance(UserPreferencesContract::class.java.classLoader, arrayOf(UserPreferencesContract::class.java)) { _, method, args ->
            when (method.name) {
                "getMeterReadingOutdatedDialogShown" -> outdatedDialogShownAt
                "setMeterReadingOutdatedDialogShown" -> { outdatedDialogShownAt = args!![0] as Instant?; null }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserPreferencesContract
        // Every tracking call returns null.
        val tracker = Proxy.newProxyInstance(app.tracking.TrackingController::class.java.classLoader, arrayOf(app.tracking.TrackingController::class.java)) { _, _, _ -> null } as app.tracking.TrackingController
        // The interactor's repositories all come from unused(). StateDataHandler receives finished
        // data, so any fetch would fail the test.
        val interactor = ConsumptionInteractor(unused(), app.fennetro.FenneTroDependencies(unused(), unused(), ReadingAgeCalculator(Clock.systemDefaultZone()), offline(0)),
            ImmediateSchedulers, unused(), billing.usage.MeterReadingRepository(unused(), unused(), readingage.ReadingAgeCalculator(Clock.systemDefaultZone())),
            unused(), data.DataInteractor(unused(), unused(), unused(), settings,
                MeterReadingRepository(unused(), UserPreferences(SharedPreferenceStore(application)), settings, CustomerReadingsRequestBuilder(), unused()), unused()),
            ForecastDependencies(unused(), unused(), ReadingAgeCalculator(Clock.systemDefaultZone()), offline(0)),
            app.monthlyconsumption.BillingCycleState(unused(), unused(), ReadingAgeCalculator(Clock.systemDefaultZone()), BrinoTiaMapper(b_2(23), ConsumptionSummary())),
            unused<NotificationRepository>(), CampaignDependencies(unused(), ImmediateSchedulers), Clock.systemDefaultZone())
        return DashboardPresenter(
            view, dataSource, ImmediateSchedulers, InstallmentErrorHandler(ApiResponseMapper(0)), CostPresenter(CompatUtils(), tracker), settings,
            interactor, PendingActionQueue(), object : DateProvider { override fun today(): LocalDate = LocalDate.now() }, userSettings, tracker,
            unused(), dataSource, VelbeVexScheduler(unused(), settings, unused(), unused()),
            WelvaVioInteractor(CampaignRepositoryImpl(unused<ApiService>()), ImmediateSchedulers),
            NotificationsViewModel(unused(), ImmediateSchedulers), DeepLinkResolver(ExternalAppLauncher(Clock.systemDefaultZone(), unused()))
        )
    }

    /**
     * Fixed tile data. forecastData's IMPLAUSIBLE state and twelve-day age reappear in the monthly
     * tile and in the dialog below.
     */
    private val fenneTroData = FenneTroData(85.0, 120.0, 12, 900, MeterReadingState.PLAUSIBLE, LocalDate.of(2025, 1, 1),
        LocalDate.of(2025, 12, 31), ForecastCertainty.CERTAIN, CostEvaluation.GOOD, null, null, false, false)
    private val forecastData = ConsumptionForecastData(ContractType.ELECTRICITY, 3000.0, null, null, 2, MeterReadingState.IMPLAUSIBLE,
        ConsumptionDataAge(Duration.ofDays(12), true), null, null, null, null)
    private val series = ConsumptionDataSeries(ConsumptionDataAge(Duration.ofDays(12), true), emptyList(), LocalDate.of(2025, 1, 1), LocalDate.of(2025, 12, 31))
    /**
     * The warning is valid from the epoch to Instant.MAX, so it counts as current on any date.
     */
    private val warning = AssignedNotification(AssignedNotificationType.WARNING_CARD_COST, "Preis\u00e4nderung", "Ihre Preise \u00e4ndern sich.",
        "Mehr", "https://kundenportal.example.org/preise", Instant.EPOCH..Instant.MAX)

    /**
     * invoicing and upToDate are the flags the tests vary. The turnus change is optional, and the
     * gas bonus campaign is always available.
     */
    private fun full(invoicing: Boolean = false, upToDate: Boolean = false, turnus: TurnusChangeInformation? = null) = FullCostConsumptionData(
        Optional.ofNullable(turnus), fenneTroData, forecastData, series, invoicing, upToDate, false, warning,
        WelvaVioCampaignAvailable("7", "Gasbonus sichern"))

    /**
     * An empty result with only the reading state and an optional turnus change set, and no
     * campaign.
     */
    private fun empty(state: MeterReadingState, turnus: TurnusChangeInformation? = null) =
        EmptyCostConsumptionData(Optional.ofNullable(turnus), false, false, false, state, null, NoCampaign)

    @Test
    fun `full data shows the tiles, the warning card and the gas bonus card, and once a day the outdated reading dialog`() {
        val presenter = presenter()
        val handler = StateDataHandler(presenter, contract())

        handler(full())

        // The first four calls are progress, tiles, the warning card and the campaign card,
        // followed by the data tiles and the reading entry. The dialog date comes last because the
        // data is not up to date.
        assertEquals(listOf("hideProgress", "clearTiles", "showStateCard", "showWelvaVioCard", "showCostData", "showForecastData",
            "showMonthlyConsumption", "showMeterReadingEntry", "showDate"), names())
        // The warning card is shown[2]. Its view model copies the notification's title and link,
        // and its listener is the presenter.
        val card = shown[2].second[0] as StateCardLargeViewModel
        assertEquals("Preis\u00e4nderung", card.title)
        assertEquals("https://kundenportal.example.org/preise", card.linkTarget)
        assertSame(presenter, card.listener)
        assertEquals(listOf(fenneTroData, false), shown[4].second)
        // The monthly tile is told the state of the latest reading.
        assertEquals(MeterReadingState.IMPLAUSIBLE, shown[6].second[0])
        assertEquals(MeterReadingEntryPoint.COST_CONSUMPTION_SCREEN, shown[7].second[0])
        // The dialog names the date of the latest reading, twelve days ago.
        assertEquals(LocalDate.now().minusDays(12).toString(), shown[8].second[0])
        assertTrue(outdatedDialogShownAt != null)
        assertEquals(WelvaVioCampaignAvailable("7", "Gasbonus sichern"), presenter.welvaVioState)

        // Shown today already: the next load leaves the dialog out.
        shown.clear()
        // The queue flag is reset before the second load, which would otherwise find it as the
        // first load left it.
        presenter.actionQueue.busy = false
        handler(full())
        assertTrue(names().isNotEmpty())
        // The stored timestamp is from today, so this load shows the rest but not the dialog.
        assertEquals(false, names().contains("showDate"))
    }

    @Test
    fun `invoicing shows only the invoicing tile, and a turnus change ahead of the tiles`() {
        val handler = StateDataHandler(presenter(), contract())
        // The first four calls match the full case. After them, invoicing replaces the cost,
        // forecast and monthly tiles, and with upToDate set no dialog date follows.
        handler(full(invoicing = true, upToDate = true))
        assertEquals(listOf("showInvoicing", "showMeterReadingEntry"), names().drop(4))
        assertEquals(MeterReadingEntryPoint.INVOICING, shown.last().second[0])

        shown.clear()
        // A turnus change comes before the cost tiles and switches the reading entry point to the
        // billing period transition.
        handler(full(upToDate = true, turnus = TurnusChangeInformation(1, 4, meterReadingInfo = "1ESY1160000000")))
        assertEquals(listOf("showTurnusChange", "showCostData", "showForecastData", "showMonthlyConsumption", "showMeterReadingEntry"), names().drop(4))
        assertEquals(MeterReadingEntryPoint.BILLING_PERIOD_TRANSITION, shown.last().second[0])
    }

    @Test
    fun `the empty screen shows the card and button of the reading state, or the forecast error`() {
        val handler = StateDataHandler(presenter(), contract())
        handler(empty(MeterReadingState.SUBMIT_FIRST_METER_READING))
        // The first-reading state gets the add button, followed by the first-reading card.
        assertEquals(listOf("hideProgress", "clearTiles", "showAddMeterReadingButton", "showFirstMeterReadingCard"), names())

        shown.clear()
        // The empty data carries no e-mail, so the pending-fix card must take the address stored
        // for the contract in settings.
        settings.setForecastFixRequestEmailPending(contract().contractNumber, "erika.muster@example.org")
        handler(empty(MeterReadingState.FORECAST_ERROR_IS_PENDING_FIX))
        assertEquals("showForecastErrorPendingFix", shown.last().first)
        assertEquals("erika.muster@example.org", shown.last().second[0])

        shown.clear()
        handler(empty(MeterReadingState.FORECAST_ERROR))
        // A forecast error shows the customer error and the tracked variant of the add button.
        // drop(2) skips the progress and tile calls.
        assertEquals(listOf("showForecastErrorCustomer", "showTrackedAddMeterReadingButton"), names().drop(2))

        shown.clear()
        handler(empty(MeterReadingState.CONTRACT_EXPIRED, TurnusChangeInformation(1, 5)))
        // For an expired contract the turnus change comes after the expiry and termination date,
        // not ahead of the tiles as it does with full data.
        assertEquals(listOf("showContractExpired", "showTerminationDate", "showTurnusChange"), names().drop(2))
    }
}
