package onboardingflow

import app.meterreading3.BaseViewModel
import app.scheduling.SchedulerProvider
import onboarding.OnboardingFragmentArguments

/**
 * What the onboarding screen of OnboardingFragment's version asks its fragment to do.
 */
sealed class OnboardingEvent

/** Hides the screen's state message. */
object StateHidden : OnboardingEvent()

/** Shows an info dialog with [content]. */
data class DialogRequested(val content: DialogContent) : OnboardingEvent()

/** Shows a confirmation dialog with [content]. */
data class OtherDialogRequested(val content: DialogContent) : OnboardingEvent()

/** Goes on past the onboarding. */
object ProceedRequested : OnboardingEvent()

/** Skips the onboarding. */
object SkipRequested : OnboardingEvent()

/** The texts and request code of a dialog the onboarding asks for (lockscreen.FragmentNavigator.showDialog/showConfirm). */
data class DialogContent(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val primaryButtonLabel: String,
    @JvmField val secondaryButtonLabel: String,
    @JvmField val requestCode: Int
)

/**
 * The host of the onboarding screen: a parent fragment.
 */
interface OnboardingParentCallbacks {
    fun proceed()

    fun skip()
}

/**
 * The view model OnboardingFragment is written for: the onboarding's view model posting
 * [OnboardingEvent]s. None is in the tree: the onboarding's view model here,
 * OnboardingFragmentViewModel (the one the factories build and the pager binding binds), posts the
 * other version's events (ShowMekErrorDialog, ShowMekAccountDeletedDialog,
 * StartUserInitiatedMekAuthentication).
 */
abstract class OnboardingViewModel(schedulerProvider: SchedulerProvider) :
    BaseViewModel<OnboardingFragmentArguments, OnboardingEvent>(schedulerProvider)
