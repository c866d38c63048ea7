/*
 * Runs an onboarding pager of five fixed pages, tracks which page is shown and starts or reports
 * on account sign-in. onInitialize must run first, because it fills pages and registers
 * pageObserver on currentPage. From then on, each index posted to currentPage is logged through
 * onPageSelected until onCleared removes the observer. Sign-up can start from the arguments, from
 * a register tap or from certain activity results. All of these go through onRegisterClicked,
 * which reads the account state once and turns the result into a UI event.
 */
package de.zalnolor.incontrol.application.onboarding

import android.content.Intent
import app.account.usecase.ObserveAccountStateUseCase
import app.account.usecase.ObserveAccountStateUseCase.AccountStateResult
import app.adjust.AdjustTrackingEvent
import app.tracking.TrackingController
import androidx.lifecycle.Observer
import app.contractitem.ContractItem
import navigation.StartUserInitiatedMekAuthentication
import onboarding.MekAuthMode
import onboarding.OnboardingFragmentArguments
import onboarding.ShowMekAccountDeletedDialog
import onboarding.ShowMekErrorDialog
import ui.cards.OnboardingPage1
import ui.cards.OnboardingPage2
import ui.cards.OnboardingPage3
import ui.cards.OnboardingPage4
import ui.cards.OnboardingPage5

class OnboardingFragmentViewModel(
    schedulerProvider: app.scheduling.SchedulerProvider,
    private val signInUseCase: ObserveAccountStateUseCase,
    @JvmField val tracker: TrackingController,
    @JvmField val authRepository: session.MekSessionManager,
    private val stringResolver: app.context.StringProvider
) : app.meterreading3.BaseViewModel<OnboardingFragmentArguments, android.support.v4.media.a_2>(schedulerProvider) {

    /**
     * Filled in onInitialize; reading it before then throws, as it is lateinit.
     */
    lateinit var pages: List<ContractItem>
    @JvmField val currentPage = app.ui2.NonNullLiveData(0)

    /** Logs the page shown; registered while the view model lives. */
    private val pageObserver = Observer<Int> { onPageSelected(it) }

    override fun onCleared() {
        super.onCleared()
        this.currentPage.removeObserver(pageObserver)
    }

    /**
     * Only indices 0, 1 and 4 log an event; pages 2 and 3 and any other index are shown without
     * tracking.
     */
    fun onPageSelected(pageIndex: Int) {
        when (pageIndex) {
            0 -> {
                tracker.logEvent(app.tracking2.TrackingEvent.INITIAL_ONBOARDING_PART_1_SHOWN)
            }
            1 -> {
                tracker.logEvent(app.tracking2.TrackingEvent.INITIAL_ONBOARDING_PART_2_SHOWN)
            }
            4 -> {
                tracker.logEvent(app.tracking2.TrackingEvent.INITIAL_ONBOARDING_PART_5_SHOWN)
            }

        }
    }

    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): kotlin.Boolean {
        // Each handled request restarts the registration for its own result code
        val handled = when (requestCode) {
            1000 -> {
                if (resultCode == 10302) {
                    onRegisterClicked()

                }
                // Request 1000 is reported as handled even when the result code is not 10302; the
                // same holds for 1100 with 10205.
                true
            }
            1100 -> {
                if (resultCode == 10205) {
                    onRegisterClicked()

                }
                true
            }
            else -> {
                // Any other request code returns false, so it is reported as not handled here.
                false
            }
        }
        return handled
    }

    override fun onInitialize(arguments: OnboardingFragmentArguments) {
        val args = arguments as OnboardingFragmentArguments
        this.pages = listOf(
            OnboardingPage1(),
            OnboardingPage2(),
            OnboardingPage3(),
            OnboardingPage4(),
            OnboardingPage5(),
        )
        // observeForever has no lifecycle to stop it, so onCleared must remove pageObserver or the
        // observer would outlive the view model.
        currentPage.observeForever(pageObserver)
        when (args.action) {
            MekAuthMode.NONE -> { }
            MekAuthMode.SIGN_UP -> {
                onRegisterClicked()
            }
            MekAuthMode.ACCOUNT_DELETED -> {
                postUiEvent(ShowMekAccountDeletedDialog())
            }
        }
    }

    fun onRegisterClicked() {
        tracker.logEvent(app.tracking2.TrackingEvent.INITIAL_ONBOARDING_REGISTER_TAP)
        // Takes one account-state result. Authenticated posts nothing, Loading and Unknown both
        // show the error dialog, and only Unauthenticated tracks LOGIN_END and starts
        // authentication.
        subscribeToSingle(this, signInUseCase.observeAccountState()) { result -> when(result) {
                is AccountStateResult.Authenticated -> { }
                is AccountStateResult.Loading -> {
                    postUiEvent(ShowMekErrorDialog())
                }
                is AccountStateResult.Unauthenticated -> {
                    tracker.trackAdjustEvent(AdjustTrackingEvent.LOGIN_END)
                    postUiEvent(StartUserInitiatedMekAuthentication)
                }
                is AccountStateResult.Unknown -> {
                    postUiEvent(ShowMekErrorDialog())
                }
            } }
    }
}
