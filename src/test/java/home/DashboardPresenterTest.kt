/*
 * Drives DashboardPresenter and its helpers (forecast error handler, state data handler, error
 * handler, gas bonus state mapper) over a real ConsumptionInteractor wired to a local backend's
 * ApiService. Every ConsumptionView call is recorded as a method name with its arguments. build()
 * creates a fresh backend, interactor and presenter before each test, and stop() shuts the backend
 * down after it. The fields notificationsEnabled and contract are read through closures at each
 * call, so a test can change them between presenter calls to switch the notification permission or
 * drop the current contract. The assertions compare the recorded view calls in order.
 */
package home

import allnotifications.AllNotificationsArguments
import android.app.Application
import app.api.ApiService
import app.campaign.CampaignRepository
import app.campaign.CampaignRepositoryImpl
import app.consumption.ContractDataSource
import app.contract3.ContractType
import app.database.AppDatabases
import app.deferred.NotificationRepositoryImpl
import app.installment.InstallmentErrorHandler
import app.mapper.ApiResponseMapper
import app.mapping.DeepLinkResolver
import app.mapping.NotificationsViewModel
import app.notify.NotificationSender
import app.notification3.LocalNotificationRequest
import app.preferences.SharedPreferenceStore
import app.prognosis3.ForecastCertainty
import app.schedule.RenewalPeriod
import app.settings.ContractSettingsStore
import app.settings.UserPreferencesContract
import app.time.DateProvider
import app.torbevel.WelvaVioInteractor
import app.tracking.TrackingController
import app.ui3.ContractActionListener
import app.velbevex.VelbeVexScheduler
import app.welvavio.result.WelvaVioResultArguments
import campaign.Reaction
import consumption.ConsumptionInteractor
import consumption.ConsumptionView
import consumption.DashboardPresenter
import consumption.ErrorHandler
import consumption.NoCampaign
import consumption.WelvaVioCampaignAvailable
import consumption.WelvaVioCampaignFinished
import consumption.WelvaVioCampaignJoined
import consumption.WelvaVioStateMapper
import app.billing.BillingRepositoryImpl
import app.consumption2.ConsumptionRepositoryImpl
import app.consumption4.BrinoTiaMapper
import app.consumption4.CompatUtils
import app.consumption4.ConsumptionSummary
import app.contract2.ContractSourceImpl
import app.fennetro.FenneTroDependencies
import app.invoicing.InvoicingUseCaseImpl
import app.meter.OfflineMeterReading
import app.meterreading4.CustomerReadingsRequestBuilder
import app.meterreading4.MeterReadingRepository
import app.modules.ModuleHelper
import app.monthlyconsumption.BillingCycleState
import app.settings.UserPreferences
import app.userdata.UserDataRepository
import app.util.proto.MeterReadingState
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorMeterReading
import com.bravara.zuhauseplus.data.appapi.model.zalreria.ForecastErrorResponse
import com.bumptech.glide.manager.b_2
import consumption.ContractCostScreenFlow
import consumption.EmptyCostConsumptionData
import consumption.ForecastDependencies
import consumption.ForecastErrorHandler
import consumption.StateDataHandler
import contracts.ContractRepositoryImpl
import coroutines.ByteBufferFileEncoder
import customer.model.UserData
import data.DataInteractor
import installment.InstallmentRepositoryImpl
import io.reactivex.rxjava3.core.Single
import items.OfflineMeterReadingFetcher
import meterreading.MeterReadingStateChecker
import readingage.ReadingAgeCalculator
import welvavio.CampaignDependencies
import zalreria.PredictionRepositoryImpl
import java.time.Clock
import java.util.Optional
import org.junit.Assert.assertTrue
import de.zalnolor.zuhauseplus.R
import lockscreen.PendingActionQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import r.ErrorModel
import settings.ImmediateSchedulers
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.LocalDate

/**
 * The dashboard's presenter: what the taps on its cards and tiles bring to the
 * view, against the backend stand-in, and the rules its error handling and gas bonus states follow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardPresenterTest {
    /**
     * The Robolectric application backs the shared preferences and the app database that the
     * collaborators below use.
     */
    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: Backend
    /**
     * Synchronized because view calls can arrive on the App API's thread while the test thread
     * reads the list.
     */
    private val calls = java.util.Collections.synchronizedList(mutableListOf<Pair<String, List<Any?>>>())
    /**
     * Read on every call by the notification sender built in build(), so flipping it mid-test
     * changes later answers only.
     */
    private var notificationsEnabled = true
    /**
     * Handed out by the contracts proxy for currentContract and getActiveContract on each call;
     * null means the presenter sees no current contract.
     */
    private var contract: app.contract3.ContractContainer? = ContractPickerTestData.contract("5000333344", ContractType.GAS)
    private val preferences = SharedPreferenceStore(application)
    /**
     * These settings are shared with the interactor built in dashboardData, so what the presenter
     * side writes can be read back here, and the reverse.
     */
    private val settings = ContractSettingsStore(preferences)
    private lateinit var presenter: DashboardPresenter
    private lateinit var interactor: ConsumptionInteractor

    /**
     * Creates a dynamic proxy for interface T. Calls are recorded only when T is ConsumptionView,
     * so calls holds view calls alone. hasContext always answers true; every other method returns
     * answer(name), which defaults to null.
     */
    private inline fun <reified T> recording(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (T::class.java == ConsumptionView::class.java) calls += method.name to (args?.toList() ?: emptyList())
            if (method.name == "hasContext") true else answer(method.name)
        } as T

    /**
     * Builds an instance through Unsafe.allocateInstance, which runs no constructor, so every
     * field keeps its default of null, 0 or false.
     */
    private fun <T> uninflated(type: Class<T>): T {
        // theUnsafe is a static field, hence get(null) after making it accessible.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    @Before
    fun build() {
        // A new backend for each test; the test without a connection stops it early.
        backend = Backend(application)
        val api: ApiService = backend.client()
        // The contract field is read inside the lambda at call time, not captured once.
        val contracts = recording<ContractDataSource> { if (it == "currentContract" || it == "getActiveContract") contract else null }
        val notificationSender = object : NotificationSender {
            // show reports success exactly when notifications are enabled.
            override fun show(request: LocalNotificationRequest) = notificationsEnabled
            override fun areNotificationsEnabled() = notificationsEnabled
            override fun cancel(notificationId: Int) = Unit
        }
        val today = object : DateProvider {
            override fun today(): LocalDate = LocalDate.now()
        }
        // The interactor has to exist before the presenter, which receives it as a constructor
        // argument.
        interactor = dashboardData(api, today)
        // The first recording() is inferred from the parameter type and is the only proxy whose
        // calls are recorded, i.e. the view. contracts fills both contract-source parameters.
        presenter = DashboardPresenter(
            recording(),
            contracts,
            ImmediateSchedulers,
            InstallmentErrorHandler(ApiResponseMapper(13)),
            recording<ContractActionListener>(),
            settings,
            interactor,
            PendingActionQueue(),
            today,
            recording<UserPreferencesContract>(),
            recording<TrackingController>(),
            notificationSender,
            contracts,
            uninflated(VelbeVexScheduler::class.java),
            WelvaVioInteractor(CampaignRepositoryImpl(api), ImmediateSchedulers),
            NotificationsViewModel(NotificationRepositoryImpl(AppDatabases.defaultAppDatabase(application), api), ImmediateSchedulers),
            uninflated(DeepLinkResolver::class.java)
        )
    }

    @After
    fun stop() = backend.stop()

    /** The dashboard's data over the App API as the app component builds it (createConsumptionInteractor). */
    private fun dashboardData(api: ApiService, today: DateProvider): ConsumptionInteractor {
        // The user data holds only billing.contract(), the same contract the forecast error test
        // loads.
        val userData = UserData(contracts = listOf(billing.contract()))
        // Serves that user data both offline and when fetched. Any other method throws
        // UnsupportedOperationException, so an unexpected call fails the test visibly.
        val cached = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getUserDataOffline" -> Single.just(Optional.of(userData))
                "fetchUserData" -> Single.just(userData)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as UserDataRepository
        val userPreferences = UserPreferences(preferences)
        // One readings repository is shared by prediction, invoicing, billing usage and monthly
        // consumption, so all of them see the same readings.
        val readings = MeterReadingRepository(api, userPreferences, settings, CustomerReadingsRequestBuilder(), cached)
        // The system clock ties reading ages to the real current day.
        val clock = Clock.systemDefaultZone()
        val age = ReadingAgeCalculator(clock)
        val prediction = PredictionRepositoryImpl(api, ModuleHelper(0), readings)
        // Reports no offline readings or errors for any contract, so only the backend's readings
        // count.
        val noOfflineReadings = object : OfflineMeterReadingFetcher {
            override fun countReadings(contractNumber: String) = 0
            override fun countErrors(contractNumber: String) = 0
            override fun findReadings(contractNumber: String) = ArrayList<OfflineMeterReading>()
        }
        val invoicing = InvoicingUseCaseImpl(today, readings)
        return ConsumptionInteractor(
            ContractRepositoryImpl(today, invoicing),
            FenneTroDependencies(prediction, InstallmentRepositoryImpl(api), age, noOfflineReadings),
            ImmediateSchedulers,
            invoicing,
            billing.usage.MeterReadingRepository(readings, cached, age),
            MeterReadingStateChecker(noOfflineReadings, CompatUtils(), settings),
            DataInteractor(cached, ContractSourceImpl(cached), userPreferences, settings, readings, api),
            ForecastDependencies(prediction, BillingRepositoryImpl(api), age, noOfflineReadings),
            BillingCycleState(prediction, ConsumptionRepositoryImpl(api, ByteBufferFileEncoder(0), readings), age, BrinoTiaMapper(b_2(23), ConsumptionSummary())),
            NotificationRepositoryImpl(AppDatabases.defaultAppDatabase(application), api),
            CampaignDependencies(CampaignRepositoryImpl(api), ImmediateSchedulers),
            clock
        )
    }

    @Test
    fun aForecastErrorFallsBackToTheForecastErrorTileAndKeepsTheProblematicReadings() {
        // This matches the contract in the user data above.
        val contract = billing.contract()
        // Marks the contract as selected in the shared preferences before its readings are loaded.
        UserPreferences(preferences).setSelectedContract(contract.contractNumber)
        val readings = interactor.consumptionRepository.loadMeterReadings(contract.contractNumber).blockingGet()
        val handler = ForecastErrorHandler(interactor, contract, readings)
        // A forecast error with the code NegativerVerbrauch and one problematic reading timestamp.
        val forecastError = ForecastErrorResponse("NegativerVerbrauch", listOf(ForecastErrorMeterReading("2025-03-01T00:00:00Z")))

        // For this error the handler emits data instead of an error.
        val data = handler(ApiErrorException(forecastError)).blockingGet()
        assertTrue(data.toString(), data is EmptyCostConsumptionData)
        assertEquals(MeterReadingState.FORECAST_ERROR, (data as EmptyCostConsumptionData).emptyScreenViewState)
        // Only the date part of the timestamp, 2025-03-01, is kept as problematic for the
        // contract.
        assertEquals(setOf("2025-03-01"), settings.getProblematicReadingDates(contract.contractNumber))
        // Handing the data to StateDataHandler makes the presenter show the forecast error view.
        StateDataHandler(presenter, contract).invoke(data)
        assertTrue(shown().toString(), "showForecastErrorCustomer" in shown())

        // Any other error, of the App API or not, is passed on unchanged.
        val offline = IOException("offline")
        handler(offline).test().assertError(offline)
        // An App API error whose response is not a forecast error is also passed on.
        val otherApiError = ApiErrorException(ApiResponse())
        handler(otherApiError).test().assertError(otherApiError)
    }

    /**
     * Method names only, in call order, taken from a copy of the list.
     */
    private fun shown(): List<String> = calls.toList().map { it.first }

    /** The App API answers on its own thread: waits until the view has had [count] calls. */
    private fun awaitCalls(count: Int) {
        // Gives up after 10 seconds; the test then asserts on whatever calls have arrived.
        val until = System.currentTimeMillis() + 10_000
        while (calls.size < count && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @Test
    fun withoutAConnectionTheNotificationsTapShowsTheNoNetworkMessage() {
        // With the backend stopped before the tap, the API call fails the way it does without a
        // connection.
        backend.stop()
        presenter.onCardClick()
        // Three view calls: the second is the error message and the last is hideProgress.
        awaitCalls(3)

        // The argument is the string resource id, not the text.
        assertEquals("showErrorMessage" to listOf<Any?>(R.string.error_no_network_connection), calls[1])
        assertEquals("hideProgress", shown().last())
    }

    @Test
    fun joinedAndFinishedCampaignsNavigateByTheirResult() {
        // A joined campaign with result 1 shows the campaign prompt; with 2 it shows the forecast
        // with those result arguments.
        presenter.welvaVioState = WelvaVioCampaignJoined("3101", "Bonus", Reaction.JOINED, 1)
        presenter.onTap()
        presenter.welvaVioState = WelvaVioCampaignJoined("3101", "Bonus", Reaction.JOINED, 2)
        presenter.onTap()
        // A finished campaign without a result shows nothing.
        presenter.welvaVioState = WelvaVioCampaignFinished("3101", "Bonus", Reaction.FINISHED, 1)
        // The finished campaign with 1 adds no call, while the one with 3 shows the forecast.
        presenter.onTap()
        presenter.welvaVioState = WelvaVioCampaignFinished("3101", "Bonus", Reaction.FINISHED, 3)
        presenter.onTap()
        // Without a current contract a tap does nothing.
        contract = null
        presenter.onTap()

        // So calls[1] comes from the second tap and calls[2] from the fourth.
        assertEquals(listOf("showCampaignPrompt", "showForecast", "showForecast"), shown())
        assertEquals(WelvaVioResultArguments("3101", Reaction.JOINED, 2), calls[1].second.single())
        assertEquals(WelvaVioResultArguments("3101", Reaction.FINISHED, 3), calls[2].second.single())
    }

    @Test
    fun theGasBonusStateFollowsTheCampaignLookup() {
        val mapper = WelvaVioStateMapper(interactor)

        // Available, joined and finished results map field for field to the presenter's states.
        assertEquals(WelvaVioCampaignAvailable("3101", "Bonus"), mapper(CampaignRepository.Result.Available("3101", "Bonus")))
        assertEquals(
            WelvaVioCampaignJoined("3101", "Bonus", Reaction.JOINED, 2),
            mapper(CampaignRepository.Result.Joined("3101", "Bonus", Reaction.JOINED, 2))
        )
        assertEquals(
            WelvaVioCampaignFinished("3101", "Bonus", Reaction.FINISHED, 3),
            mapper(CampaignRepository.Result.Finished("3101", "Bonus", Reaction.FINISHED, 3))
        )
        // A failed or expired lookup hides the card like no campaign.
        for (result in listOf(CampaignRepository.Result.None, CampaignRepository.Result.Expired, CampaignRepository.Result.Failed)) {
            assertEquals(NoCampaign, mapper(result))
        }
    }

    @Test
    fun loadErrorsReachTheViewAsTheMappedError() {
        // The IOException reaches the view as one handleEvent call carrying code 2, "500" and the
        // no-connection text.
        ErrorHandler(presenter).invoke(IOException("offline"))

        assertEquals("handleEvent", shown().single())
        assertEquals(ErrorModel(2, "500", "Es besteht keine Verbindung zum Internet."), calls.single().second.single())
    }

    @Test
    fun theCertaintyCountsAReminderOnlyWithNotificationsOn() {
        // The four calls run without a reminder frequency, with a monthly one, with notifications
        // off, and without a contract.
        presenter.showCertainty(ForecastCertainty.values().first())
        // The number matches the contract field's, so the frequency applies to the current
        // contract.
        settings.setReminderFrequency(RenewalPeriod.MONTH, "5000333344")
        presenter.showCertainty(ForecastCertainty.values().first())
        notificationsEnabled = false
        presenter.showCertainty(ForecastCertainty.values().first())
        contract = null
        presenter.showCertainty(ForecastCertainty.values().first())

        // The four calls yield three recorded view calls. Their second arguments are false, true,
        // false: a reminder counts only with a frequency set and notifications on.
        assertEquals(listOf(false, true, false), calls.map { it.second[1] })
    }
}
