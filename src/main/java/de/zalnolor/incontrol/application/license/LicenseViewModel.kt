package de.zalnolor.incontrol.application.license

import app.meterreading3.BaseViewModel
import app.meterreading3.ScreenArguments
import app.rx.plusAssign
import app.scheduling.SchedulerProvider
import app.ui2.NonNullLiveData
import javax.inject.Inject
import license.LicenseArguments
import usecase.LicenseLookup
import usecase.LicenseResultMapper

class LicenseViewModel @Inject constructor(
    schedulerProvider: SchedulerProvider,
    private val licenseInteractor: LicenseLookup
) : BaseViewModel(schedulerProvider) {

    /**
     * Both values start empty and stay empty unless a license is found.
     */
    val licenseNumber = NonNullLiveData("")
    val licenseHolder = NonNullLiveData("")

    override fun handleArguments(arguments: ScreenArguments) {
        arguments as LicenseArguments
        // An empty lookup becomes NotFound, so subscribe always receives one result. Any result
        // other than Available leaves both fields unchanged.
        disposables += licenseInteractor.repository
            .findLicense(arguments.licenseId)
            .map(LicenseResultMapper)
            .defaultIfEmpty(LicenseLookup.LookupResult.NotFound)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe { result ->
                if (result is LicenseLookup.LookupResult.Available) {
                    licenseNumber.value = result.licenseNumber
                    licenseHolder.value = result.licenseHolder
                }
            }
    }
}
