/*
 * Data-free card for the first onboarding page; all its instances compare equal.
 */
package ui.cards

import de.zalnolor.zuhauseplus.R

class OnboardingPage1 : ClassEqualityCardItem() {
    override fun getLayoutId(): Int = R.layout.item_onboarding_page_1
}
