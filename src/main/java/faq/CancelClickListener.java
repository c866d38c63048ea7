/*
 * Debounced click handler on the contact form that forwards a cancel tap to the fragment
 * presenter's onCancel.
 */
package faq;

import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

public final class CancelClickListener extends DebouncedClickListener {
    
    public final FaqContactFormFragment fragment;
    
    public CancelClickListener(FaqContactFormFragment faqContactFormFragment) {
        super();
        this.fragment = faqContactFormFragment;
    }
    
    @Override 
    public void onDebouncedClick(View view) {
        // The presenter is read from the fragment at click time, not when the listener is built.
        this.fragment.presenter.onCancel();
    }
}
