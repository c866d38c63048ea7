/*
 * Loads the app's dependency list, turns each entry into a LibraryRowViewModel, and publishes the
 * rows through items for the list. Each row reports taps back to this view model, which sends
 * ShowLicense with the chosen license id to the fragment. The rows are built on the main scheduler
 * after the repository read runs on the IO scheduler.
 */
package de.zalnolor.incontrol.application.dependencyoverview

import app.callbacks.action.DependencyOverviewArguments
import app.callbacks.action.DependencyOverviewEvent
import app.callbacks.action.ShowLicense
import com.matbadev.dabirva.ItemViewModel as ContractItem
import app.license.SimpleLicenseDto
import app.licenses2.LibraryRowViewModel
import app.licenses2.LicenseSelectionListener
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import usecase.DependencyUseCase
import usecase.UseCaseResultMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import license.LicenseArguments

class DependencyOverviewViewModel(
    schedulerProvider: SchedulerProvider,
    val window: DependencyUseCase
) : BaseViewModel<DependencyOverviewArguments, DependencyOverviewEvent>(schedulerProvider), LicenseSelectionListener {

    /**
     * Starts as an empty list, so observers see no rows until the first repository result arrives.
     */
    val items = NonNullLiveData<List<ContractItem>>(listOf())

    override fun onInitialize(arguments: DependencyOverviewArguments) {
        arguments as DependencyOverviewArguments
    }

    override fun onInitialized() {
        // Subscribes on IO and observes on main, so items.value is always written on the main
        // thread. The subscription is kept in disposables.
        disposables += window.appDependencyRepository.getAll()
            .map(UseCaseResultMapper::invoke)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe { data ->
                items.value = data.dependencies.map {
                    LibraryRowViewModel(
                        it.name,
                        if (it.developerNames.isEmpty()) {
                            // An empty developer list gives null rather than an empty string, so
                            // the row gets no developer text at all.
                            null
                        } else {
                            // joinToString uses its default ", " separator. For example,
                            // developers ["A", "B"] become "A, B".
                            it.developerNames.joinToString()
                        },
                        it.licenses.map { license ->
                            SimpleLicenseDto(
                                license.id,
                                license.name,
                                !license.content.isNullOrEmpty()
                            )
                        }).also {
                            // Setting the listener on each row routes its selection to
                            // onLicenseSelected below.
                            it.listener = this@DependencyOverviewViewModel
                    }
                }
            }
    }

    /**
     * Only the license id is passed on. The name and the has-content flag from the row are
     * dropped.
     */
    override fun onLicenseSelected(license: SimpleLicenseDto) {
        sendUiEvent(ShowLicense(LicenseArguments(license.id)))
    }
}
