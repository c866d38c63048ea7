/*
 * Debounced click handler on the contact info screen that forwards a call tap to the fragment
 * presenter's onCallClicked.
 */
package faq;

import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment;

public final class ContactInfoCallListener extends DebouncedClickListener {
    
    public final FaqContactInfoFragment fragment;
    
    public ContactInfoCallListener(FaqContactInfoFragment faqContactInfoFragment) {
        super();
        this.fragment = faqContactInfoFragment;
    }
    
    @Override 
    public void onDebouncedClick(View view) {
        // The presenter is read from the fragment at click time, not when the listener is built.
        this.fragment.presenter.onCallClicked();
    }
}
