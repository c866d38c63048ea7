/*
 * Fills a bank card layout from a BankCardData. Label, value and caption are copied as they are,
 * while the IBAN is normalized and grouped into blocks of four before it goes into the footer.
 * setVariable stores the data under variable id 16 and marks bit 1, invalidateAll marks bit 2, and
 * executeBindings rewrites all four texts when either bit is set. onFieldChange reports no tracked
 * fields, so text only changes when the data is set again or everything is invalidated.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bankcard.BankCardData;
import kotlin.text.StringsKt;
import app.ui.common.LocalizedFormatter;

import de.zalnolor.zuhauseplus.R;

import java.util.Locale;

public final class BankCardBinding extends TextFieldsBinding {
    public long dirtyFlags = -1;
    /**
     * Views without binding expressions, mapped to slots 5 to 10 of the 11-entry array from
     * mapBindings; slots 1 to 4 hold the bound text views and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_title, 6);
        sViewsWithIds.put(R.id.card_center, 5);
        sViewsWithIds.put(R.id.card_account_holder_label, 7);
        sViewsWithIds.put(R.id.card_iban_label, 8);
        sViewsWithIds.put(R.id.card_bic_label, 9);
        sViewsWithIds.put(R.id.card_bank_name_label, 10);
    }

    public BankCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private BankCardBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // Slot order differs from parameter order: slot 1 is the label, 4 the value, 3 the caption
        // and 2 the footer.
        super(bindingComponent, view, (TextView) mapBindings[1], (TextView) mapBindings[4], (TextView) mapBindings[3], (TextView) mapBindings[2]);

        this.label.setTag(null);
        this.value.setTag(null);
        this.caption.setTag(null);
        this.footer.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId2, Object variable) {
        boolean threadPoolTaskExecutorSchedulingTaskExecutor = true;
        // Only variable id 16 is accepted; other ids return false and leave the flags untouched.
        if (16 != variableId2) {
            threadPoolTaskExecutorSchedulingTaskExecutor = false;
        } else {
            this.cardData = (BankCardData) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return threadPoolTaskExecutorSchedulingTaskExecutor;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flag;
        String textViewCaption;
        String textViewValue;
        String cardTitle;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankCardData viewModel = this.cardData;
        String flag2 = null;
        if ((3 & flag) != 0) {
            // With no card data, label, value and caption become null and the footer becomes an
            // empty string.
            if (viewModel != null) {
                textViewCaption = viewModel.caption;
                textViewValue = viewModel.value;
                cardTitle = viewModel.iban;
                flag2 = viewModel.label;
            } else {
                textViewCaption = null;
                textViewValue = null;
                cardTitle = null;
            }

            LocalizedFormatter.Factory.create(getRoot().getContext());

            String iban;
            if (cardTitle == null) {
                iban = "";
            } else {
                String content = cardTitle;

                StringBuilder stringBuilder = new StringBuilder();
                // Keeps only letters and digits, so spaces and separators inside the IBAN are
                // dropped before grouping.
                for (char charAt : content.toCharArray()) {
                    if (Character.isLetterOrDigit(charAt)) {
                        stringBuilder.append(Character.valueOf(charAt));
                    }
                }

                String replace10 = stringBuilder.toString();
                // Locale.ROOT keeps upper-casing independent of the device language.
                String replace = replace10.toUpperCase(Locale.ROOT);
                if (replace.length() > 4) {
                    // Walks from the last index down to 4 and inserts a space at every multiple of
                    // 4; going backwards keeps the lower indices valid after each insert. Example:
                    // DE8937040044 (12 chars) gets a space at 8, then at 4, giving DE89 3704 0044.
                    // Strings of four characters or fewer stay ungrouped.
                    StringBuilder sb = new StringBuilder(replace);

                    // group the characters in blocks of four
                    for (int i = StringsKt.getLastIndex(sb); 3 < i; i--) {
                        if (i % 4 == 0) {
                            sb.insert(i, ' ');
                        }
                    }
                    String sb2 = sb.toString();

                    replace = sb2;
                }

                iban = replace;
            }

            TextView label = this.label;
            TextViewBindingAdapter.setText(label, flag2);
            TextViewBindingAdapter.setText(this.value, textViewValue);
            TextViewBindingAdapter.setText(this.caption, textViewCaption);
            TextViewBindingAdapter.setText(this.footer, iban);
        }
    }
}
