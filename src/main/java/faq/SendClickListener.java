/*
 * Debounced click handler for the contact form's send action. It reads the username input's
 * current text and passes it as a String to the presenter's onSendClicked.
 */
package faq;

import android.text.Editable;
import android.view.View;

import app.ui.common.DebouncedClickListener;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

public final class SendClickListener extends DebouncedClickListener {
    
    public final FaqContactFormFragment fragment;
    
    public SendClickListener(FaqContactFormFragment faqContactFormFragment) {
        super();
        this.fragment = faqContactFormFragment;
    }
    
    @Override 
    public void onDebouncedClick(View view) {
        Editable text = this.fragment.binding.usernameInput.getText();
        // A null Editable sends nothing. An empty one is still sent as an empty string.
        if (text != null) {
            this.fragment.presenter.onSendClicked(text.toString());
        }
    }
}
