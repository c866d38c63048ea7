/*
 * Looks up one library by the licenseId argument and exposes its name and content as two non-null
 * LiveData strings. The lookup runs on the io scheduler and maps its value to a LookupResult, with
 * NotFound used when nothing is emitted. The result is observed on the ui scheduler, and only a
 * Found result changes the fields.
 */
package de.zalnolor.incontrol.application.license

import app.meterreading3.BaseViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import javax.inject.Inject
import license.LicenseArguments
import license.LicenseEvent
import usecase.LicenseLookup
import usecase.LicenseResultMapper

class LicenseViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val licenseInteractor: LicenseLookup
) : BaseViewModel<LicenseArguments, LicenseEvent>(schedulerProvider) {

    /**
     * Both fields start as empty strings and stay that way unless a Found result arrives.
     */
    val licenseNumber = NonNullLiveData("")
    val licenseHolder = NonNullLiveData("")

    override fun onInitialize(arguments: LicenseArguments) {
        arguments as LicenseArguments
        disposables += licenseInteractor.appDependencyRepository
            .getLibrary(arguments.licenseId)
            .map<LicenseLookup.LookupResult>(LicenseResultMapper::invoke)
            .defaultIfEmpty(LicenseLookup.LookupResult.NotFound)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe { result ->
                if (result is LicenseLookup.LookupResult.Found) {
                    licenseNumber.value = result.license.name
                    // Null content becomes an empty string, so the LiveData stays non-null.
                    licenseHolder.value = result.license.content.orEmpty()
                }
            }
    }

    /**
     * Sends [event] to the fragment (the layout's back button sends the dismiss action).
     */
    fun emit(event: LicenseEvent) = sendUiEvent(event)
}
