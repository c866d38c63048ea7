/*
 * Hosts the force-saved warning fragment and acts as its WelcomeCallbacks, storing the user's
 * choice for the active contract before it finishes. onNext stores true for the contract's sanity
 * check notification and returns RESULT_OK. onClose stores false and returns RESULT_CANCELED. With
 * no active contract nothing is stored, but the result is still set.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.injection.forcesavedwarning.WelcomeCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.consumption.ContractDataSource
import javax.inject.Inject
import app.settings.ContractSettingsStore

/**
 * The activity that wraps the meterreading force saved warning fragment
 */
@AndroidEntryPoint
class MeterReadingForceSavedWarningActivity : Hilt_MeterReadingForceSavedWarningActivity(), WelcomeCallbacks {

    @Inject
    lateinit var dataInteractor: ContractDataSource
    @Inject
    lateinit var contractSettingsStore: ContractSettingsStore

    companion object {
        const val defaultResultCode = Activity.RESULT_CANCELED
    }

    override fun onNext() {
        dataInteractor.getActiveContract()?.let {
            (contractSettingsStore as ContractSettingsStore).setSanityCheckNotification(it.contractNumber, true)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClose() {
        dataInteractor.getActiveContract()?.let {
            (contractSettingsStore as ContractSettingsStore).setSanityCheckNotification(it.contractNumber, false)
        }
        setResult(defaultResultCode)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // A new fragment with an empty Bundle is built and shown on every resume, not only on
        // first start.
        val fragment: Fragment = MeterReadingForceSavedWarningFragment()
        fragment.arguments = Bundle()
        showFragment(fragment)
    }
}
