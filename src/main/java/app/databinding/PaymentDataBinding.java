/*
 * Binds a direct-debit card: the bank name and a masked, space-grouped IBAN go to two text views,
 * and the close button forwards clicks to the item's clickListener. Text is refreshed when a new
 * item arrives as variable 16 or on full invalidation; the click callback is attached only on full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.directdebit.DirectDebitCardClickListener;
import app.directdebit.DirectDebitCardItem;



import de.zalnolor.zuhauseplus.R;

import app.ui.common.LocalizedFormatter;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class PaymentDataBinding extends TitleBinding implements ClickListener.ClickHandler {

    /**
     * Slots 4 to 9 hold views without expressions; slots 0 to 3 are the root and the three views
     * passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.payment_data_center, 4);
        sViewsWithIds.put(R.id.payment_data_title, 5);
        sViewsWithIds.put(R.id.payment_data_iban_label, 6);
        sViewsWithIds.put(R.id.payment_data_bank_label, 7);
        sViewsWithIds.put(R.id.payment_data_method_label, 8);
        sViewsWithIds.put(R.id.payment_data_method_value, 9);
    }
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback1;

    public PaymentDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PaymentDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (ImageButton) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        closeButton.setTag(null);
        messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 16:
                viewModel = (DirectDebitCardItem) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(16);
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // Reads the item at click time and does nothing if the item or its clickListener is null.
        DirectDebitCardItem viewModel = (DirectDebitCardItem) this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            DirectDebitCardClickListener viewModelClickListener = viewModel.clickListener;
            boolean viewModelClickListenerJavaLangObjectNull = false;
            viewModelClickListenerJavaLangObjectNull = (viewModelClickListener) != (null);
            if (viewModelClickListenerJavaLangObjectNull) {
                viewModelClickListener.onClick();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Starting as null means a null item clears the bank name text and shows an empty IBAN.
        String viewModelIbanValue = null;
        String viewModelBankName = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DirectDebitCardItem viewModel = (DirectDebitCardItem) this.viewModel;
        long viewModelId0 = dirtyFlags & 0x3L;
        String viewModelMaskedIban;
        if (viewModelId0 != 0L) {
            if (viewModel != null) {
                viewModelBankName = viewModel.bankName;
                viewModelIbanValue = viewModel.iban;
            }
            LocalizedFormatter.Companion.from(getRoot().getContext());
            if (viewModelIbanValue == null) {
                viewModelMaskedIban = "";
            } else {
                // Keeps only letters and digits, so spaces and punctuation in the stored IBAN are
                // dropped before masking.
                StringBuilder filtered = new StringBuilder();
                int length = viewModelIbanValue.length();
                for (int i = 0; i < length; i++) {
                    char c = viewModelIbanValue.charAt(i);
                    if (Character.isLetterOrDigit(c)) {
                        filtered.append(c);
                    }
                }
                // Locale.ROOT keeps upper-casing independent of the device language.
                viewModelMaskedIban = filtered.toString().toUpperCase(Locale.ROOT);
                // Values of four characters or fewer are shown unmasked and ungrouped.
                if (viewModelMaskedIban.length() > 4) {
                    // Mask the check digits and the middle part, then group the IBAN in blocks of four
                    StringBuilder builder = new StringBuilder(viewModelMaskedIban);
                    // Indexes 2 and 3 are the two check digits after the country code in the IBAN
                    // format.
                    builder.setCharAt(2, 'x');
                    builder.setCharAt(3, 'x');
                    // From 5 to 12 characters, only the check digits are masked; for example, 10
                    // characters group as 4, 4 and 2.
                    if (builder.length() > 12) {
                        // The unmasked tail is the last partial group, or a full group of four
                        // when the length is a multiple of four; a 22-character value keeps
                        // indexes 20 and 21 and masks 8 to 19.
                        int remainder = builder.length() % 4;
                        int visibleTail = remainder != 0 ? remainder : 4;
                        int maskEnd = builder.length() - visibleTail;
                        for (int i = 8; i < maskEnd; i++) {
                            builder.setCharAt(i, 'x');
                        }
                    }
                    // Walks backward from the last index down to 4, inserting a space before each
                    // multiple of four; going backward keeps the indexes not yet visited pointing
                    // at the original characters. A 22-character value gets spaces before 20, 16,
                    // 12, 8 and 4, giving five groups of four and a final pair.
                    for (int i = StringsKt.getLastIndex(builder); 3 < i; i--) {
                        if (i % 4 == 0) {
                            builder.insert(i, ' ');
                        }
                    }
                    viewModelMaskedIban = builder.toString();
                }
            }
        } else {
            viewModelMaskedIban = null;
        }
        if (viewModelId0 != 0L) {
            TextViewBindingAdapter.setText(titleView, viewModelBankName);
            TextViewBindingAdapter.setText(messageView, viewModelMaskedIban);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // The true argument also makes the close button clickable.
            ViewBindingAdapter.setOnClick(closeButton, mCallback1, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; 0x2 alone passes both the 0x3 text mask and the click
            // check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObj, int bit) {
        return false;
    }
}
