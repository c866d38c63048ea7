/*
 * Handles focus changes for one of two targets chosen by kind, held as an untyped object that
 * onFocusChange casts back. Kind 0 serves an ExtendedTextInputLayout. When it loses focus, the
 * email input of the FaqContactFormFragment behind its lost-focus listener is validated, and the
 * error text and send button are updated. When it gains focus, the field's tint and text colour
 * are restored. Any other kind serves a DnbPreviousProviderFragment, whose presenter clears
 * results and toggles a minimum-length hint when the filter field gains focus.
 */
package app.listener;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

import app.mapping.CallbackAdapter;
import app.cynoza.ProviderSearchPresenter;
import app.views.TextViewStyler;

import app.mapping.CostCircleLegendItemStyleable;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;

    /**
     * An ExtendedTextInputLayout when kind is 0 and a DnbPreviousProviderFragment otherwise; a
     * mismatch fails with ClassCastException.
     */
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        // Stays false unless the filter text is shorter than three characters.
        boolean showHint = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                ExtendedTextInputLayout extendedTextInputLayout = (ExtendedTextInputLayout) target;
                int layoutInitMarker = ExtendedTextInputLayout.INIT_MARKER;
                Intrinsics.checkNotNullParameter(extendedTextInputLayout, "this$0");
                if (!hasFocus) {
                    if (extendedTextInputLayout.getEditText() != null) {
                        ExtendedTextInputLayout.LostFocusListener lostFocusListener = extendedTextInputLayout.lostFocusListener;
                        if (lostFocusListener != null) {
                            // The listener must be a CallbackAdapter whose owner is a
                            // FaqContactFormFragment. The text validated is that fragment's
                            // emailInput, not the edit text of the layout that lost focus.
                            FaqContactFormFragment faqContactFormFragment = (FaqContactFormFragment) ((CallbackAdapter) lostFocusListener).owner;
                            Editable text = faqContactFormFragment.binding.emailInput.getText();
                            if (!CostCircleLegendItemStyleable.isNullOrEmpty(text) && FaqContactFormFragment.isValidEmail(text)) {
                                if (!CostCircleLegendItemStyleable.isNullOrEmpty(text) && FaqContactFormFragment.isValidEmail(text)) {
                                    faqContactFormFragment.binding.emailLayout.setError(null);
                                    // With a valid email but an empty message, the send button is
                                    // left in whatever state it already had.
                                    if (!CostCircleLegendItemStyleable.isNullOrEmpty(faqContactFormFragment.binding.messageInput.getText())) {
                                        faqContactFormFragment.binding.sendButton.setEnabled(true);
                                    }
                                }
                            } else {
                                // Null, empty or malformed text marks the layout invalid, shows
                                // the error and disables sending.
                                faqContactFormFragment.binding.emailLayout.markInvalid();
                                faqContactFormFragment.binding.emailLayout.setError("Email-Adresse ungültig");
                                faqContactFormFragment.binding.sendButton.setEnabled(false);
                            }
                        }
                    }
                } else {
                    TextView editText = extendedTextInputLayout.getEditText();
                    // Colours are restored only if originalTextColors was recorded; otherwise the
                    // field keeps its current look.
                    if (editText != null && extendedTextInputLayout.originalTextColors != null) {
                        TextViewStyler.applyTint(editText, extendedTextInputLayout.defaultColors);
                        editText.setTextColor(extendedTextInputLayout.originalTextColors);
                    }
                }
                return;
            default:
                DnbPreviousProviderFragment dnbPreviousProviderFragment = (DnbPreviousProviderFragment) target;
                int fragmentInitMarker = DnbPreviousProviderFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dnbPreviousProviderFragment, "this$0");
                AppCompatEditText cynoZaFilter = dnbPreviousProviderFragment.cynoZaFilter;
                // An unset filter field throws the uninitialized-property exception instead of
                // being skipped.
                if (cynoZaFilter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cynoZaFilter");
                    throw null;
                }
                Editable text2 = cynoZaFilter.getText();
                // Losing focus, null text or a missing presenter leaves the results and the hint
                // untouched.
                if (hasFocus && text2 != null) {
                    ProviderSearchPresenter presenter = dnbPreviousProviderFragment.presenter;
                    if (presenter != null) {
                        String filterText = text2.toString();
                        presenter.view.resetResults();
                        // the hint is shown until at least 3 characters are entered
                        if (filterText == null || filterText.length() < 3) {
                            showHint = true;
                        }
                        // Results are always reset before the hint is set. Example: "ab" gives
                        // true and "abc" gives false.
                        presenter.view.showMinLengthHint(showHint);
                    }
                }
                return;
        }
    }
}
