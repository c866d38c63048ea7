package onboarding

/**
 * What the onboarding does besides showing its pages: nothing, start the mEK sign-up, or tell that
 * the mEK account was deleted.
 */
enum class OnboardingFragmentAction {
    NONE,
    SIGN_UP,
    ACCOUNT_DELETED
}

/** The onboarding action under the name its view model reads. */
typealias MekAuthMode = OnboardingFragmentAction
