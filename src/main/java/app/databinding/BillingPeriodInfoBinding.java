/*
 * Binds an InstallmentState view model to two text views: the amount goes to startDateText and the
 * date goes to dateText. setVariable() stores the state and sets dirty bit 1, and invalidateAll()
 * sets bit 2. executeBindings() takes and clears the flags under the lock, then adds bits to its
 * local copy: 8 or 4 for amount present or absent, and 32 or 16 for date present or absent. A
 * missing value falls back to the general_placeholder string, and both views are written whenever
 * bit 1 or 2 was set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import java.time.LocalDate;

import app.format2.DisplayFormatter;
import app.ui.common.LocalizedFormatter;
import app.installment.InstallmentState;
import unit.Money;

public final class BillingPeriodInfoBinding extends ViewModelBinding2 {
    /**
     * Dirty bits guarded by synchronized(this): bit 1 means a new view model and bit 2 means a
     * full rebind. Bits 4 to 32 are only ever set on the local copy inside executeBindings().
     */
    public long mDirtyFlags;
    public final TextView startDateText;
    public final TextView dateText;

    public BillingPeriodInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views with no includes and no id table: slot 0 is the root
        // LinearLayout, and slots 1 and 2 are the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BillingPeriodInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.startDateText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.dateText = textView2;
        textView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InstallmentState installmentState = (InstallmentState) this.viewModel;
        String charSequence = null;
        boolean z2 = false;
        // Bits 1 and 2 both force a recompute; with neither set, nothing is read and no view is
        // written.
        long j2 = j & 3;
        Money moneyFormatEuroAmount;
        LocalDate value;
        boolean z;
        if (j2 != 0) {
            if (installmentState != null) {
                moneyFormatEuroAmount = installmentState.amount;
                value = installmentState.date;
            } else {
                value = null;
                moneyFormatEuroAmount = null;
            }
            boolean z3 = moneyFormatEuroAmount != null;
            if (value != null) {
                z2 = true;
            }
            // Example: an amount with a null date gives j |= 8 and j |= 16, so only the amount is
            // formatted and dateText later gets the placeholder.
            if (j2 != 0) {
                if (z3) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            if ((j & 3) != 0) {
                if (z2) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            z = z2;
            z2 = z3;
        } else {
            value = null;
            moneyFormatEuroAmount = null;
            z = false;
        }
        String charSequence2;
        if ((j & 32) != 0) {
            LocalizedFormatter localizedFormatter = LocalizedFormatter.Factory.create(getRoot().getContext());
            charSequence2 = value == null ? "" : ((DisplayFormatter) localizedFormatter.getLocalization()).formatDate(value);
        } else {
            charSequence2 = null;
        }
        // formatEuroAmount runs only when bit 8 was set, so it only ever receives a non-null
        // amount.
        String strFormatEuroAmount2 = (8 & j) != 0 ? LocalizedFormatter.Factory.create(getRoot().getContext()).formatEuroAmount(moneyFormatEuroAmount) : null;
        long j3 = j & 3;
        if (j3 != 0) {
            // A null state or a null amount shows the placeholder in startDateText; a null date
            // does the same for dateText.
            charSequence = z2 ? strFormatEuroAmount2 : this.startDateText.getResources().getString(R.string.general_placeholder);
            if (!z) {
                charSequence2 = this.dateText.getResources().getString(R.string.general_placeholder);
            }
        } else {
            // Reached only when neither bit 1 nor bit 2 was set, and the views are then left
            // untouched.
            charSequence2 = null;
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.startDateText, charSequence);
            TextViewBindingAdapter.setText(this.dateText, charSequence2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone and replaces any pending bit 1, since either bit triggers the same
            // full recompute.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so only setVariable() marks the state dirty.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is handled. The value is cast to InstallmentState, so an object of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (16 == variableId) {
            this.viewModel = (InstallmentState) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }
}
