package actions

/** The dialog actions under the name OnboardingFragment injects them as (the other fragments import FragmentNavigator under this name). */
typealias ZuhausePlusDialogActions = lockscreen.FragmentNavigator
