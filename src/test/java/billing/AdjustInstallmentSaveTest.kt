/*
 * Runs the adjust-installment save through its view model against a local backend server. The
 * billing and installment repositories are real and use a signed-in client. The other
 * collaborators are reflection proxies that record calls or give fixed answers. The test saves an
 * amount the server refuses, then checks the view, the tracker and the data reloads.
 */
package billing

import android.app.Application
import app.billing.BillingRepositoryImpl
import app.consumption.ContractDataSource
import app.consumption.PredictionDataSource
import app.context.ActivityProvider
import app.format2.DisplayFormatter
import app.installment.AdjustInstallmentActions
import app.installment.AdjustInstallmentView
import app.installment.AdjustInstallmentViewModel
import app.installment.InstallmentDataLoader
import app.installment.InstallmentErrorHandler
import app.installment.InstallmentInteractorImpl
import app.mapper.ApiResponseMapper
import app.notify.NotificationSender
import app.preferences.SharedPreferenceStore
import app.settings.ContractSettingsStore
import app.userdata.UserDataRepository
import app.velbevex.VelbeVexScheduler
import customer.model.UserData
import installment.InstallmentRepositoryImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import r.ErrorModel
import remindermanager.ReminderNotificationManager
import start.signedInClient
import stubs.server.BackendServer
import unit.Money
import java.lang.reflect.Proxy
import java.time.Clock
import java.time.LocalDate

/** The adjust-installment screen's save, through its view model, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdjustInstallmentSaveTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var billing: BillingRepositoryImpl
    private lateinit var viewModel: AdjustInstallmentViewModel
    /**
     * Name and arguments of each call on the view proxy, in call order.
     */
    private val viewCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * The same for the tracker proxy; the test reads the name of its last call.
     */
    private val trackerCalls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Names of reloads that actually ran; a name is added only when its Completable is subscribed.
     */
    private val reloads = mutableListOf<String>()

    /**
     * Each call is logged to calls and answered by answer, which sees only the method name; the
     * default answer is null.
     */
    private fun <T> recording(type: Class<T>, calls: MutableList<Pair<String, List<Any?>>>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls += method.name to args.orEmpty().toList()
            answer(method.name)
        } as T

    @Before
    fun openTheScreen() {
        server = BackendServer.start()
        val api = signedInClient(application, server)
        billing = BillingRepositoryImpl(api)
        // The installment overview, which opens this screen, has loaded the billing periods.
        billing.getPaymentPlan(contract().contractNumber).blockingGet()
        // Calls on these collaborators are not checked, so they share one log.
        val ignored = mutableListOf<Pair<String, List<Any?>>>()
        // Both contract getters give the test contract. loadInstallments gives a Completable that
        // logs a reload when it is subscribed.
        val contracts = recording(ContractDataSource::class.java, ignored) {
            when (it) {
                "getActiveContract", "getCurrentContract" -> contract()
                "loadInstallments" -> Completable.fromAction { reloads += "installments" }
                else -> null
            }
        }
        // Every prediction call gives a Completable that logs a reload.
        val predictions = recording(PredictionDataSource::class.java, ignored) { Completable.fromAction { reloads += "predictions" } }
        val userData = recording(UserDataRepository::class.java, ignored) { Single.just(UserData(contracts = listOf(contract()))) }
        // The interactor and the installment repository are real; only the loader's data sources
        // are proxies.
        val interactor = InstallmentInteractorImpl(InstallmentRepositoryImpl(api), InstallmentDataLoader(predictions, userData, contracts))
        val notifications = recording(NotificationSender::class.java, ignored) { false }
        val settings = ContractSettingsStore(SharedPreferenceStore(application))
        viewModel = AdjustInstallmentViewModel(
            recording(AdjustInstallmentView::class.java, viewCalls), contracts, interactor, ImmediateSchedulers, billing,
            InstallmentErrorHandler(ApiResponseMapper(13)), recording(AdjustInstallmentActions::class.java, trackerCalls),
            notifications, settings,
            VelbeVexScheduler(notifications, settings, recording(ReminderNotificationManager::class.java, ignored), recording(ActivityProvider::class.java, ignored)),
            DisplayFormatter(Clock.systemDefaultZone())
        )
    }

    @After
    fun stopTheServer() {
        server.stop()
    }

    /** What the save tap does with the selected contract, as AdjustInstallmentActivity runs it. */
    private fun save(installment: Int): Completable {
        val contract = viewModel.contractProvider.getSelectedContract()!!
        // Optional.get throws when no period is stored, so this relies on the periods loaded in
        // setup.
        val period = viewModel.billingPeriodRepository.getLastBillingPeriod(contract.contractNumber).blockingGet()
        // A period without a document number sends an empty string. On completion the save is
        // reported to the view model with fixed values. On error the failure is tracked and then
        // passed to the error handler.
        return viewModel.installmentRepository.saveInstallment(contract.contractNumber, installment, period.get().documentNumber ?: "")
            .subscribeOn(Schedulers.io())
            .doOnComplete { viewModel.onInstallmentSaved(installment, 100, LocalDate.of(2030, 3, 1), contract) }
            .doOnError { viewModel.installmentTracker.trackSaveError(); viewModel.errorHandler.handleError(it, viewModel.view) }
    }

    @Test
    fun anInstallmentTheServerRefusesShowsItsMessageOnTheScreen() {
        // blockingAwait rethrows the refusal, and runCatching drops it. doOnError has already run
        // by then, so its effects can be checked.
        runCatching { save(10_000).blockingAwait() }

        // The last view call is handleEvent, with one ErrorModel that carries the server's
        // message.
        val (name, arguments) = viewCalls.last()
        assertEquals("handleEvent", name)
        assertTrue((arguments.single() as ErrorModel).message!!.startsWith("Der Abschlag muss zwischen "))
        assertEquals("onSaveError", trackerCalls.last().first)
        // No recorded Completable was subscribed, so no reload started.
        assertTrue(reloads.isEmpty())
    }
}
