/*
 * Binds a contract card's subtitle to the termination month of an IxneTorCardViewModel. Setting
 * the model (bit 1) or calling invalidateAll (bit 2) makes executeBindings read getTerminatedAt. A
 * non-null month is formatted as a long month-and-year string and inserted into the subtitle
 * template, while null clears the text. Nothing is observed, so a later change of the month inside
 * the same model only shows after the model is set again or the binding is invalidated.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import java.time.YearMonth;

import app.format2.DisplayFormatter;
import app.ui.common.LocalizedFormatter;
import ixnetor.IxneTorCardViewModel;

public final class TerminatedCardBindingImpl extends ViewModelBinding2 {

    public long mDirtyFlags = -1L;
    /**
     * Subtitle text view, taken from slot 1 through its binding tag.
     */
    public final TextView mboundView1;

    @Override
    public final boolean setVariable(int variable, Object value) {
        boolean result = false;
        if(16 == variable) {
           // Any other model type fails this cast with a ClassCastException; bit 1 then schedules
           // the rebind.
           this.viewModel = (IxneTorCardViewModel) value;
           synchronized (this) {
               this.mDirtyFlags |= 1L;
           }

           this.notifyPropertyChanged(16);
           this.requestRebind();
           result = true;
        }

        return result;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        return false;
    }

    public TerminatedCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private TerminatedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        // Zero observable slots, matching an onFieldChange that never reports a change.
        super(bindingComponent, root, 0);
        ((LinearLayout) allViews[0]).setTag(null);
        this.mboundView1 = (TextView) allViews[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IxneTorCardViewModel viewModel = (IxneTorCardViewModel) this.viewModel;
        String text = null;
        // Mask 3 covers both triggers; when neither is set, nothing is read or written.
        long dirtyFlagsMask = dirtyFlags & 3L;
        YearMonth terminatedAt;
        boolean hasTerminatedAt;
        if(dirtyFlagsMask != 0L) {
            if(viewModel != null) {
               terminatedAt = viewModel.getTerminatedAt();
            } else {
               terminatedAt = null;
            }

            hasTerminatedAt = terminatedAt != null;
            if(dirtyFlagsMask != 0L) {
                // Flag 8 requests the subtitle text, flag 4 leaves it empty.
                if(hasTerminatedAt) {
                   dirtyFlags |= 8L;
                } else {
                   dirtyFlags |= 4L;
                }
            }
        } else {
            terminatedAt = null;
            hasTerminatedAt = false;
        }

        String templateString;
        if((dirtyFlags & 8L) != 0L) {
            LocalizedFormatter formatter = LocalizedFormatter.create(this.getRoot().getContext());
            String localized;
            if(terminatedAt == null) {
               localized = "";
            } else {
               ((DisplayFormatter) formatter.getLocalization()).getClass();
               // Formats the YearMonth with the shared month-name-and-year formatter, and the
               // following check confirms the result is not null.
               localized = DisplayFormatter.Companion.getMonthNameYearFormatter().format(terminatedAt);
               Intrinsics.checkNotNullExpressionValue(localized, "FORMATTER_YEAR_MONTH_LONG.format(yearMonth)");
            }

            // The formatted month is the single argument of the subtitle string resource.
            templateString = this.mboundView1.getResources().getString(R.string.contract_terminated_card_subtitle, localized);
        } else {
            templateString = null;
        }

        long textMask = dirtyFlags & 3L;
        // With no termination month, text stays null, and setText with null empties the view
        // instead of keeping an old subtitle.
        if(textMask != 0L && hasTerminatedAt) {
           text = templateString;
        }

        if(textMask != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, text);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           // Bit 2 alone passes mask 3, so the first bind runs the full read-and-format path.
           this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

}
