/*
 * Re-decides after each text edit whether the contact form's action button is enabled. When the
 * fragment holds a non-empty emailAddress, only the username input must be non-empty. Otherwise
 * the username and password inputs must both be non-empty, and the password input must also pass
 * isValidEmail.
 */
package faq;

import android.text.Editable;
import android.text.TextWatcher;

import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

import app.mapping.CostCircleLegendItemStyleable;

public final class ContactFormTextWatcher implements TextWatcher {
    
    public final FaqContactFormFragment fragment;
    
    public ContactFormTextWatcher(FaqContactFormFragment faqContactFormFragment) {
        this.fragment = faqContactFormFragment;
    }
    
    @Override 
    public void afterTextChanged(Editable editable) {
        // Both null and empty emailAddress fall through to the stricter three-part check below.
        if (this.fragment.emailAddress != null && !this.fragment.emailAddress.isEmpty()) {
            this.fragment.binding.actionButton.setEnabled(!CostCircleLegendItemStyleable.isNullOrEmpty(this.fragment.binding.usernameInput.getText()));
            return;
        }
        // For example, a non-empty username with password-input text that isValidEmail rejects
        // leaves the button disabled.
        this.fragment.binding.actionButton.setEnabled((!CostCircleLegendItemStyleable.isNullOrEmpty(this.fragment.binding.usernameInput.getText()) && !CostCircleLegendItemStyleable.isNullOrEmpty(this.fragment.binding.passwordInput.getText()) && FaqContactFormFragment.isValidEmail(this.fragment.binding.passwordInput.getText()))?true:false);
    }
    
    /**
     * Only afterTextChanged does any work. This callback and onTextChanged do nothing.
     */
    @Override 
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }
    
    @Override 
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
