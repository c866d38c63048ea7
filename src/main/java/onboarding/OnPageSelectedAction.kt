/*
 * Passes each selected page position unchanged to the onboarding view model.
 */
package onboarding

import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel

class OnPageSelectedAction(private val viewModel: OnboardingFragmentViewModel) : (Int) -> Unit {
	override fun invoke(position: Int) {
		viewModel.onPageSelected(position)
	}
}
