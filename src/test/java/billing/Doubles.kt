/*
 * Shared doubles for the billing tests: a fixed contract, two SchedulerProvider variants and
 * reflection proxies. The proxies answer only the repository methods the tests use and throw
 * UnsupportedOperationException for any other. Dates are computed from today's year, so the
 * contract and the forecast always cover the current calendar year.
 */
package billing

import app.contract3.BankingAccount
import app.contract3.ContractContainer
import app.contract3.ContractType
import app.deferred.NotificationRepository
import app.prognosis3.ConsumptionRecommendationPercents
import app.prognosis3.ContractCostData
import app.prognosis3.ForecastCertainty
import app.prognosis3.ForecastResult
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.schedulers.Schedulers
import notification.AssignedNotification
import unit.Percentage
import zalreria.PredictionRepository
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional

/** Erika Muster's electricity contract of the backend stand-in, paid as [paymentMethodName] says, in the billing year around today. */
fun contract(paymentMethodName: String = "Bankeinzug"): ContractContainer {
    // Midnight on the first day of this year. The contract's dates are offsets of it: two years
    // back, five years ahead, and the year's last day as start plus one year minus one day.
    val turnusStart = LocalDate.now().withDayOfYear(1).atStartOfDay()
    return ContractContainer(
        "5000111122", ContractType.ELECTRICITY, Optional.empty(), "Strom Klassik 12",
        turnusStart.minusYears(2), turnusStart.minusYears(2), turnusStart.plusYears(5), Optional.empty(), emptyList(),
        Optional.empty(), paymentMethodName, BankingAccount(null, null, "DE89370400440532013000", "COBADEFFXXX", "Beispielbank", "Erika Muster"),
        emptyList(), emptyList(), "Strom Lindenweg", Optional.empty(), null, Optional.empty(), Optional.empty(),
        turnusStart.plusYears(1).minusDays(1), null, emptyList(), turnusStart, null, null, Optional.empty(), 2, Optional.empty()
    )
}

/** Runs everything on the calling thread. */
object ImmediateSchedulers : SchedulerProvider {
    /**
     * No debounce delay, so debounced input passes at once.
     */
    override fun getDebounceDelay(): Duration = Duration.ZERO
    /**
     * Trampoline runs work on the subscribing thread, so Rx chains finish within subscribe.
     */
    override fun getMainScheduler(): Scheduler = Schedulers.trampoline()
    override fun getIoScheduler(): Scheduler = Schedulers.trampoline()
    /**
     * Every thread counts as main, and checkMainThread does nothing, so main-thread checks pass on
     * any thread.
     */
    override fun isMainThread() = true
    override fun checkMainThread() {}
}

/** Loads on the io threads, results on this test's main looper. */
class MainLooperSchedulers : SchedulerProvider {
    /**
     * Posts each task to a Handler on the main looper; the task runs when that looper is
     * processed.
     */
    private val main = Schedulers.from(android.os.Handler(android.os.Looper.getMainLooper())::post)
    override fun getDebounceDelay(): Duration = Duration.ZERO
    override fun getMainScheduler(): Scheduler = main
    override fun getIoScheduler(): Scheduler = Schedulers.io()
    /**
     * True only on the main looper's thread, unlike ImmediateSchedulers.
     */
    override fun isMainThread() = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
    override fun checkMainThread() {}
}

/** The assigned notifications of every contract: [notifications]. */
fun notificationsOf(vararg notifications: AssignedNotification): NotificationRepository =
    Proxy.newProxyInstance(NotificationRepository::class.java.classLoader, arrayOf(NotificationRepository::class.java)) { _, method, _ ->
        if (method.name == "getAssignedNotifications") Observable.just(notifications.toList()) else throw UnsupportedOperationException(method.name)
    } as NotificationRepository

/** A certain forecast of the billing year's cost, [totalCost] euros. */
fun forecastOf(totalCost: Double): PredictionRepository {
    // Fixed costs apart from the total: a 162 € base price, a 100 € shortfall threshold and no
    // consumption totals.
    val cost = object : ContractCostData {
        override val totalCostInEuro = totalCost
        override val expirationDate: LocalDate? = null
        override val highShortfallThresholdInEuro: Double? = 100.0
        override val basePriceCostInEuro = 162.0
        override val startDate: LocalDate = LocalDate.now().withDayOfYear(1)
        override val totalConsumptionInKwh: Double? = null
        override val totalConsumptionInCubicMetres: Double? = null
        override val consumptionTrendConstantThreshold: Percentage? = null
        // Reads startDate, so it must stay declared after it; together the two dates cover this
        // calendar year.
        override val endDate: LocalDate = startDate.plusYears(1).minusDays(1)
    }
    val forecast = object : ForecastResult {
        override val totalEndConsumptionRecommendationDto: ConsumptionRecommendationPercents? = null
        override val monthlyConsumptions = emptyList<app.consumption3.PeriodStatistics>()
        override val predictedCost: ContractCostData = cost
        override val certainty = ForecastCertainty.CERTAIN
    }
    // Both contract-data methods give a Single of the forecast, built as a flatMap over
    // Single.just(Unit).
    return Proxy.newProxyInstance(PredictionRepository::class.java.classLoader, arrayOf(PredictionRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "fetchContractData", "loadContractData" -> SingleFlatMap(Single.just(Unit)) { Single.just(forecast) }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as PredictionRepository
}
