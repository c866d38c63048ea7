/*
 * View model for the GalraRel screen. It logs a shown event once initialized, reads no arguments,
 * and signs the user out after a matching activity result. The sign-out runs as a single from
 * SignOutUseCase, and its outcome goes to a GalraRelStateHandler bound to this view model.
 */
package de.zalnolor.incontrol.application.entry.galrarel

import android.content.Intent
import app.account.usecase.SignOutUseCase
import app.context.StringProvider
import app.galrarel.screen.GalraRelAction
import app.galrarel.screen.GalraRelArguments
import app.galrarel.screen.GalraRelStateHandler
import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import appsupport.AppHelpNavigator
import externallink.AwardLinkChecker

class GalraRelFragmentViewModel(schedulerProvider: SchedulerProvider,
                                       private val accountRepository: SignOutUseCase,
                                       val navigator: AppHelpNavigator,
                                       val accountSetupStore: AwardLinkChecker,
                                       val stringResolver: StringProvider,
                                       val tracker: TrackingController) : BaseViewModel<GalraRelArguments, GalraRelAction>(schedulerProvider) {

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_EMPTY_SHOWN)
    }

    override fun onInitialize(arguments: GalraRelArguments) {
    }

    /**
     * Claims only request code 1000. For that code it returns true whatever the result code, so a
     * result other than 10001 is still consumed but starts no sign-out. Every other request code
     * returns false.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 1000) {
            if (resultCode == 10001) {
                subscribeToSingle(this, accountRepository.signOut(), GalraRelStateHandler(this))
            }
            return true
        }
        return false
    }
}
