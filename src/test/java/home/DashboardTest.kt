/*
 * Hosts CostConsumptionFragment in a FragmentActivity that answers Hilt's component lookups
 * itself. The host's builder yields a FragmentComponent that delegates injection to a test
 * injector. That injector fills the fragment's members with a reflectively built
 * DashboardPresenter, real helpers where the dashboard reaches them, and proxies or
 * constructor-less instances elsewhere. The host's dependency proxy records every
 * ConsumptionActions call in parentCalls; tests read these as the messages and navigation the
 * fragment hands upward. showDashboard sets the injector before adding the fragment, because
 * adding it runs injection. Tests then feed activity results, errors or a failing load, and check
 * tracking events, started activities and recorded parent calls.
 */
package home

import android.app.Application
import app.meterreading4.ContractApi
import app.userdata.UserDataRepository
import billing.usage.MeterReadingRepository
import consumption.ConsumptionInteractor
import org.junit.Assert.assertFalse
import readingage.ReadingAgeCalculator
import java.io.IOException
import android.provider.Settings
import app.context.ActivityProvider
import app.meterreading5.EmptyMeterReadingArguments
import app.notify.NotificationSender
import app.velbevex.VelbeVexScheduler
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import org.robolectric.Shadows.shadowOf
import r.ErrorModel
import remindermanager.ReminderNotificationManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.consumption.ContractDataSource
import app.consumption3.DetailedMonthlyConsumption
import app.consumption4.CompatUtils
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.fennetro.FenneTroData
import app.meterreading.button.MeterReadingButtonPresenter
import app.meterreading3.DependencyContainer
import app.navigation.DialogNavigator
import app.prognosis3.ForecastCertainty
import app.quatato.TrackingPoint
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.util.proto.MeterReadingState
import billing.CostEvaluation
import chart.ChartSettings
import consumption.ConsumptionActions
import consumption.ConsumptionDataAge
import consumption.ConsumptionDataDependencies
import consumption.ConsumptionDataSeries
import consumption.ConsumptionForecastData
import consumption.CostConsumptionFragment_GeneratedInjector
import consumption.DashboardPresenter
import consumption.FullCostConsumptionData
import consumption.NoCampaign
import consumption.StateDataHandler
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import de.zalnolor.incontrol.application.costconsumption.CostConsumptionFragment
import de.zalnolor.incontrol.application.costconsumption.bririro.BririRo
import de.zalnolor.incontrol.application.costconsumption.fennetro.FenneTro
import de.zalnolor.incontrol.application.costconsumption.monthlyconsumptiontile.MonthlyConsumptionTile
import de.zalnolor.zuhauseplus.R
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import lifecycle.LiveDataHolder
import lockscreen.PendingActionQueue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.util.Optional

/**
 * The cost and consumption dashboard: CostConsumptionFragment in its host, the
 * data of one load handed to the presenter's data handler, and the tiles the fragment adds. The
 * app's components are not in the build yet, so the host hands the fragment the members the
 * fragment component would inject; what the dashboard does not reach stays an empty stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DashboardTest.App::class)
class DashboardTest {

    /** The app's side of Hilt that the fragment asks: whether its getContext() fix is off (it is not). */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * No flag is returned, so the fragment's getContext() handling keeps Hilt's default.
         */
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }


    /** Interfaces answer from [answers] by method name, else by return type; classes stay unbuilt. */
    private fun <T> standIn(type: Class<T>, answers: Map<String, Any?> = emptyMap()): T = type.cast(
        if (type.isInterface) {
            // The order matters: an entry in answers wins, even when its value is null. Otherwise
            // a Scheduler return gets trampoline, so Rx work runs at once on the calling thread;
            // boolean gets false, int gets 0, and anything else null.
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
                when {
                    // The check is on the key, not the value, so a mapped null still answers.
                    method.name in answers -> answers[method.name]
                    method.returnType == Scheduler::class.java -> Schedulers.trampoline()
                    method.returnType == java.lang.Boolean.TYPE -> false
                    method.returnType == Integer.TYPE -> 0
                    else -> null
                }
            }
        } else {
            // Classes are allocated without running a constructor, so all their fields keep their
            // defaults.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type)
        }
    )

    private val tracked = mutableListOf<Any>()
    /**
     * Keeps the first argument of logEvent and sendQuatatoEvent. Boolean methods answer false and
     * all others null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingController::class.java)) { _, method, args ->
        if (method.name == "logEvent" || method.name == "sendQuatatoEvent") tracked += args[0]
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as TrackingController
    /**
     * A mutable map read on every proxy call, so entries a test adds later, such as
     * currentContract, take effect on later calls.
     */
    private val contractAnswers = mutableMapOf<String, Any?>("getTrackingAttributes" to Single.just(HashMap<String, String>()))
    private val contracts = standIn(ContractDataSource::class.java, contractAnswers)
    /**
     * Each entry is the method name, plus the arguments joined in parentheses when there are any,
     * e.g. showMessage(text).
     */
    private val parentCalls = mutableListOf<String>()
    /**
     * Answers for the user data repository the readings repository uses; the failing-load test
     * puts a failing fetchUserData here.
     */
    private val userDataAnswers = mutableMapOf<String, Any?>()

    /** The data loader with the readings repository it loads from; the rest is not reached by the fragment. */
    private fun dataLoader(): ConsumptionInteractor {
        // Takes the single public constructor and chooses each argument by its parameter type.
        val constructor = ConsumptionInteractor::class.java.constructors.single()
        // Built over a ContractApi proxy, the user data proxy answering from userDataAnswers, and
        // a ReadingAgeCalculator whose constructor never ran.
        val readings = MeterReadingRepository(
            standIn(ContractApi::class.java), standIn(UserDataRepository::class.java, userDataAnswers), standIn(ReadingAgeCalculator::class.java)
        )
        // Only the readings, the schedulers and a system clock are real; every other parameter
        // gets standIn.
        return constructor.newInstance(*constructor.parameterTypes.map { type ->
            when (type) {
                MeterReadingRepository::class.java -> readings
                SchedulerProvider::class.java -> schedulers
                java.time.Clock::class.java -> java.time.Clock.systemDefaultZone()
                else -> standIn(type)
            }
        }.toTypedArray()) as ConsumptionInteractor
    }
    /**
     * Initialized with the test instance, before dataLoader or inject can run. Every Scheduler it
     * returns is trampoline.
     */
    private val schedulers = standIn(SchedulerProvider::class.java)

    /** The drawer's side of the dashboard, as the fragment finds it among its hosts. */
    class Host : FragmentActivity(), DependencyContainer, GeneratedComponentManager<Any> {
        // Set by showDashboard before the fragment is added; the built component delegates inject
        // to it.
        lateinit var injector: CostConsumptionFragment_GeneratedInjector
        override lateinit var dependency: Any

        override fun onCreate(savedInstanceState: Bundle?) {
            // The app theme is set before super.onCreate so the fragment's views inflate with its
            // attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        // The builder ignores the fragment it is given and returns itself. build() then yields a
        // component whose inject goes to injector.
        override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
                override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, CostConsumptionFragment_GeneratedInjector by injector {}
            }
        }
    }

    /**
     * Fills each member the fragment reads, starting with a presenter whose arguments are chosen
     * by parameter type.
     */
    private fun inject(fragment: CostConsumptionFragment) {
        // The presenter's constructor in the order FragmentComponent builds it; its view is the fragment.
        val arguments = DashboardPresenter::class.java.constructors.single().parameterTypes.map { type ->
            when (type) {
                ContractDataSource::class.java -> contracts
                SchedulerProvider::class.java -> schedulers
                TrackingController::class.java -> tracker
                PendingActionQueue::class.java -> PendingActionQueue()
                // Each inject gets its own data loader.
                ConsumptionInteractor::class.java -> dataLoader()
                // Notifications are off, so no reminder can be scheduled.
                VelbeVexScheduler::class.java -> VelbeVexScheduler(
                    standIn(NotificationSender::class.java), standIn(app.settings.ContractSettingsStore::class.java),
                    standIn(ReminderNotificationManager::class.java), standIn(ActivityProvider::class.java)
                )
                else -> if (type.isAssignableFrom(CostConsumptionFragment::class.java)) fragment else standIn(type)
            }
        }
        // The same single constructor, called with the arguments chosen above.
        fragment.presenter = DashboardPresenter::class.java.constructors.single().newInstance(*arguments.toTypedArray()) as DashboardPresenter
        fragment.navigator = standIn(lockscreen.LockScreenNavigator::class.java)
        fragment.dialogActions = DialogNavigator()
        // Shares contracts and schedulers with the presenter.
        fragment.addMeterreadingButtonPresenter = MeterReadingButtonPresenter(
            standIn(app.meterreading.button.ContractLoader::class.java), contracts, standIn(dates.DaysLeftCalculator::class.java),
            schedulers, standIn(app.settings.ContractSettingsStore::class.java), standIn(items.OfflineMeterReadingFetcher::class.java)
        )
        // Shares the recording tracker, so its events also end up in tracked.
        fragment.appStartBriteTixHandler = ConsumptionDataDependencies(schedulers, tracker, contracts)
        fragment.tracker = tracker
        fragment.appHelpSupporter = standIn(app.help.HelpSupportView::class.java)
        fragment.barChartDataFactory = ChartSettings(LiveDataHolder(androidx.lifecycle.u_2(8)))
        fragment.nowWrapper = CompatUtils()
        fragment.awardLinkChecker = standIn(externallink.AwardLinkChecker::class.java)
    }

    private fun oneLoad(): FullCostConsumptionData {
        val start = LocalDate.now().minusMonths(4).withDayOfMonth(1)
        val end = start.plusYears(1).minusDays(1)
        val fenneTroData = FenneTroData(
            installment = 95.0, refund = 40.0, daysSinceLatestMeterReading = 12, totalCostInEuro = 1100,
            latestMeterReadingState = MeterReadingState.PLAUSIBLE, billingCycleStart = start, billingCycleEnd = end,
            certainty = ForecastCertainty.CERTAIN, costEvaluation = CostEvaluation.GOOD, expirationDate = null,
            notification = null, installmentChangeRecommended = false, hideInstallmentCheckButton = true
        )
        val age = ConsumptionDataAge(Duration.ofDays(12), true)
        val forecastData = ConsumptionForecastData(
            ContractType.ELECTRICITY, 3210.0, 3000.0, 7.0, 0, MeterReadingState.PLAUSIBLE, age, null, null, null, null
        )
        val months = (0 until 12).map { index ->
            val month = YearMonth.from(start).plusMonths(index.toLong())
            val past = month < YearMonth.now()
            DetailedMonthlyConsumption(
                month, month.minusYears(1), if (past) 260.0 else null, null, null, 255.0,
                if (past) null else 270.0, 250.0, 4.0
            )
        }
        return FullCostConsumptionData(
            Optional.empty(), fenneTroData, forecastData, ConsumptionDataSeries(age, months, start, end),
            false, true, false, null, NoCampaign
        )
    }

    /** The dashboard as the drawer shows it: the fragment added to its host, up to resumed. */
    private fun showDashboard(): Pair<Host, CostConsumptionFragment> {
        // setup() drives the host to resumed before the fragment is added.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Every call is recorded and answered with null.
        host.dependency = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsumptionActions::class.java)) { _, method, args ->
            parentCalls += method.name + (args?.joinToString(",", "(", ")") ?: "")
            null
        }
        val fragment = CostConsumptionFragment()
        // Must be in place before the commit, since attaching the fragment triggers injection.
        host.injector = object : CostConsumptionFragment_GeneratedInjector {
            override fun inject(fragment: CostConsumptionFragment) = this@DashboardTest.inject(fragment)
        }
        // commitNow runs attach and the lifecycle synchronously up to the host's resumed state, so
        // onStart's load has finished by the time this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun aDialogsResultFreesTheDialogQueueAndTheOutdatedReadingDialogLeadsToTheEntry() {
        val (_, fragment) = showDashboard()
        var nextDialogShown = false
        // The dialog queue is marked busy with one waiting dialog.
        fragment.presenter.dialogState.apply {
            busy = true
            queue.add(Runnable { nextDialogShown = true })
        }

        // As the assertions read it, this result runs the queued dialog, tracks ACCEPTED and asks
        // the parent to navigate to the empty meter reading entry.
        fragment.onActivityResult(1200, 10400, null)

        assertTrue(nextDialogShown)
        assertTrue(TrackingEvent.COST_CONSUMPTION_METER_READINGS_UPDATE_ACCEPTED in tracked)
        assertEquals(listOf("navigate(${EmptyMeterReadingArguments})"), parentCalls)

        // Result 0 for the same request tracks DISMISSED and adds no navigation.
        fragment.onActivityResult(1200, 0, null)

        assertTrue(TrackingEvent.COST_CONSUMPTION_METER_READINGS_UPDATE_DISMISSED in tracked)
        assertEquals(1, parentCalls.size)
    }

    @Test
    fun aReminderThatCannotBeSetOffersTheNotificationSettings() {
        val (host, fragment) = showDashboard()
        // Only contractNumber is filled on a container with no constructor run. It is added after
        // showDashboard, so only calls from here on see it.
        contractAnswers["currentContract"] = standIn(ContractContainer::class.java).also {
            ContractContainer::class.java.getDeclaredField("contractNumber").apply { isAccessible = true }.set(it, "4711")
        }

        // The forecast certainty dialog's "remind me" while the app may not notify.
        fragment.onActivityResult(1300, 10410, null)

        // Because the NotificationSender proxy answers false, the reminder cannot be set; a
        // transparent dialog with the reminder-disabled title opens instead.
        val dialog = shadowOf(host).nextStartedActivity
        assertEquals(TransparentDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals(host.getString(R.string.reminder_disabled_dialog_title), dialog.getStringExtra("key.infoTitle"))

        // The follow-up result opens the app's notification settings.
        fragment.onActivityResult(1400, 10001, null)

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun errorsReachTheDrawerAsMessages() {
        val (host, fragment) = showDashboard()

        // An ErrorModel without a message falls back to the unknown error text; showErrorMessage
        // passes its text unchanged. Both reach the parent as showMessage calls, in this order.
        fragment.showError(ErrorModel(2, "500", null))
        fragment.showErrorMessage("Der Server antwortet nicht.")

        assertEquals(
            listOf("showMessage(${host.getString(R.string.unknown_error_message)})", "showMessage(Der Server antwortet nicht.)"),
            parentCalls
        )
    }

    @Test
    fun aFailingLoadShowsProgressWhileItRunsAndThenTheError() {
        // Set before showDashboard so that onStart's load finds a current contract.
        contractAnswers["currentContract"] = standIn(ContractContainer::class.java).also {
            ContractContainer::class.java.getDeclaredField("contractNumber").apply { isAccessible = true }.set(it, "4711")
        }
        // Makes the user data fetch fail with an IOException.
        userDataAnswers["fetchUserData"] = Single.error<Any>(IOException("offline"))

        // onStart loads the current contract's data.
        val (_, fragment) = showDashboard()

        // The dialog still exists but is hidden: with trampoline schedulers the whole load,
        // failure included, finished inside showDashboard.
        val progress = fragment.progressDialog!!.dialog
        assertFalse(progress.isShowing)
        // The IOException reaches the parent as the no-connection message, and no tile is added.
        assertEquals(listOf("showMessage(Es besteht keine Verbindung zum Internet.)"), parentCalls)
        assertEquals(0, fragment.binding.tileContainer.childCount)
    }
}
