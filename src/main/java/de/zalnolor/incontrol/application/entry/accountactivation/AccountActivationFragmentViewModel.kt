/*
 * Drives the account-activation screen, which polls the mEK session while the screen is visible
 * and manages when the activation email may be resent. On start it reads the stored resend
 * timestamps and picks one of three states. Resending is either free, briefly blocked with a
 * per-second countdown in secondsLeft, or blocked for a long time with the end time shown in
 * nextPossibleAt. The fragment sets visible and calls observeAuthentication on resume and pause.
 * Session results go to MekSessionResultHandler, and resend results go to
 * ResendEmailResultHandler.
 */
package de.zalnolor.incontrol.application.entry.accountactivation

import app.account.usecase.IsActiveSessionPredicate
import app.account.usecase.MapSessionErrorFunction
import app.account.usecase.MapSessionFunction
import app.account.usecase.ObserveMekSessionUseCase
import app.account.usecase.ResendCodeUseCase
import app.account.usecase.ResendCodeUseCase.ResendCodeResult
import app.account.usecase.ResendEmailDependencies
import app.account.usecase.SignOutUseCase
import app.accountactivation.AccountActivationFragmentArguments
import app.accountactivation.MekSessionResultHandler
import app.accountactivation.ResendEmailResultHandler
import app.accountactivation.ScreenAction
import app.context.StringProvider
import app.meterreading3.BaseViewModel
import app.registration.model.SessionTimeouts
import app.scheduling.SchedulerProvider
import app.tracking.TrackingController
import app.tracking2.TrackingEvent
import app.ui2.NonNullLiveData
import appsupport.AppHelpNavigator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit

class AccountActivationFragmentViewModel(
    schedulerProvider: SchedulerProvider,
    val clock: Clock,
    val observeMekSessionUseCase: ObserveMekSessionUseCase,
    val deviceStore: AppHelpNavigator,
    val deviceStatus: ResendCodeUseCase,
    val settings: ResendEmailDependencies,
    val config: SignOutUseCase,
    val stringResolver: StringProvider,
    val tracker: TrackingController
) : BaseViewModel<AccountActivationFragmentArguments, ScreenAction>(schedulerProvider) {

    /**
     * Set in onInitialize; reading it earlier throws.
     */
    lateinit var email: String
    /**
     * Held apart from disposables, so polling can be stopped and restarted on every visibility
     * change.
     */
    var pollingSubscription: Disposable? = null
    var visible: Boolean = false

    /**
     * While true, observeAuthentication starts no polling, even when the screen is visible.
     */
    var pending = false
    /**
     * Seconds remaining until a short resend block ends; 0 means no countdown is running.
     */
    val secondsLeft = NonNullLiveData(0L)
    /**
     * Instant.EPOCH means there is no long block. Any other value is the end of a long block.
     */
    val nextPossibleAt = NonNullLiveData(Instant.EPOCH)

    /**
     * The polling subscription is disposed here explicitly, because it is not part of disposables.
     */
    override fun onCleared() {
        super.onCleared()
        pollingSubscription?.dispose()
        pollingSubscription = null
    }

    override fun onInitialize(arguments: AccountActivationFragmentArguments) {
        email = arguments.accountEmail
    }

    override fun onInitialized() {
        tracker.logEvent(TrackingEvent.ACCOUNT_ACTIVATION_SHOWN)
        // determine whether a new code may be requested right now
        val resendCode = deviceStatus
        // Throws IllegalStateException when no mEK state is stored, so this screen requires an
        // existing session.
        check(resendCode.authRepository.readMekState() != null) { "No mEK session available" }
        val blockedUntil = resendCode.resendStore.mekActivationEmailResendingBlockedUntilMillis
            ?.let { Instant.ofEpochMilli(it) }
        // The long block is checked first and wins over any short block.
        val result = if (blockedUntil != null && Instant.now(resendCode.clock) < blockedUntil) {
            ResendCodeResult.ResendingBlockedLong(blockedUntil)
        } else {
            val lastResendAt = resendCode.resendStore.entryActivationEmailLastResentMillis
                ?.let { Instant.ofEpochMilli(it) }
            if (lastResendAt != null) {
                // The short block ends one sessionTimeout after the last resend. For example, with
                // a last resend at 12:00:00 and a 60 s timeout, resending is blocked until
                // 12:01:00.
                val nextResendPossibleAt = lastResendAt.plus(SessionTimeouts.sessionTimeout)
                if (Instant.now(resendCode.clock) < nextResendPossibleAt) {
                    ResendCodeResult.ResendingBlockedShort(nextResendPossibleAt)
                } else {
                    ResendCodeResult.Resent
                }
            } else {
                ResendCodeResult.Resent
            }
        }
        // Resent here only means nothing blocks a resend. Both non-countdown branches clear
        // secondsLeft.
        when (result) {
            is ResendCodeResult.Resent -> {
                secondsLeft.value = 0L
                nextPossibleAt.value = Instant.EPOCH
            }
            is ResendCodeResult.ResendingBlockedShort -> scheduleResendCountdown(result.nextResendPossibleAt)
            is ResendCodeResult.ResendingBlockedLong -> {
                secondsLeft.value = 0L
                nextPossibleAt.value = result.nextResendPossibleAt
            }
        }
    }

    /**
     * Disposing first means repeated calls never leave two polls running. A call made while hidden
     * or pending just stops polling.
     */
    fun observeAuthentication() {
        pollingSubscription?.dispose()
        pollingSubscription = null
        if (visible && !pending) {
            // takeUntil ends the stream once a session counts as active, after that result is
            // delivered. An error is turned into one last result instead of reaching the
            // subscriber.
            pollingSubscription = observeMekSessionUseCase.authRepository.observeMekState()
                .map(MapSessionFunction(observeMekSessionUseCase))
                .takeUntil(IsActiveSessionPredicate)
                .onErrorReturn(MapSessionErrorFunction(observeMekSessionUseCase))
                .subscribeOn(observeMekSessionUseCase.schedulerProvider.ioScheduler)
                .observeOn(observeMekSessionUseCase.schedulerProvider.mainScheduler)
                .subscribe(MekSessionResultHandler(this))
        }
    }

    /**
     * Sends the activation email again; ResendEmailResultHandler shows the countdown until the
     * next resend, the blocked screen or an error.
     */
    fun resendActivationEmail() {
        subscribeToSingle(this, settings(), ResendEmailResultHandler(this))
    }

    /**
     * Always resets nextPossibleAt to EPOCH, so a countdown replaces any long-block display.
     */
    fun scheduleResendCountdown(nextResendPossibleAt: Instant) {
        // Duration.seconds floors the value, and the +1 rounds it up. For example, 4.3 s left
        // gives 4 + 1 = 5. If the time has passed by 0.5 s, it gives -1 + 1 = 0 and takes the else
        // branch.
        val seconds = Duration.between(Instant.now(clock), nextResendPossibleAt).seconds + 1
        if (seconds > 0) {
            val scheduler = schedulerProvider.mainScheduler
            require(seconds >= 0) { "startFrom must be positive or zero" }
            // counts down from the remaining seconds to zero
            disposables += Observable
                .intervalRange(-seconds, seconds + 1, 0, 1, TimeUnit.SECONDS, scheduler)
                .map { value: Long -> -value }
                .subscribe { secondsLeft.value = it }
        } else {
            secondsLeft.value = 0L
        }
        nextPossibleAt.value = Instant.EPOCH
    }
}
