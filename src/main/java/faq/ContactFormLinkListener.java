/*
 * Link-click listener on the contact form that passes each link tap to the fragment presenter's
 * onLinkClicked.
 */
package faq;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

public final class ContactFormLinkListener implements LinkableTextView.OnLinkClickListener {
    
    public final FaqContactFormFragment fragment;
    
    public ContactFormLinkListener(FaqContactFormFragment faqContactFormFragment) {
        this.fragment = faqContactFormFragment;
    }
    
    @Override 
    public void onLinkClick() {
        // The presenter field is looked up afresh on every tap.
        this.fragment.presenter.onLinkClicked();
    }
}
