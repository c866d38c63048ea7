/*
 * Bundles the view, repositories, schedulers, customer store and notification flag that showing a
 * meter reading result needs, with one disposable container.
 */
package meterreading

import account.AccountRepository
import app.billing.BillingRepository
import app.scheduling.SchedulerProvider
import contract.ContractManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import meterdata.MeterDataRepository
import session.CustomerStore
import tariff.TariffRepository

/** What the drawer needs to show the result of the meter reading flows it started. */
class MeterReadingResultHandler(
    val view: MeterReadingView,
    val notificationsEnabled: Boolean,
    val customerStore: CustomerStore,
    val accountRepository: AccountRepository,
    val meterDataRepository: MeterDataRepository,
    val schedulers: SchedulerProvider,
    val contractManager: ContractManager,
    val billingRepository: BillingRepository,
    val tariffRepository: TariffRepository
) {
    /**
     * Holds subscriptions added to it; dispose() cancels them together, and once disposed it
     * disposes anything added afterwards instead of keeping it.
     */
    val disposables = CompositeDisposable()
}
