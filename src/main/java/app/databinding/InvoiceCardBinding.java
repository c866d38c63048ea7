/*
 * Binds an invoice card to InvoiceCardViewModel. setVariable stores the view model and marks it
 * dirty; executeBindings then derives texts and visibility from the latest completed period, the
 * next invoice date and the document handle. A click on the link text view reaches onClick through
 * the ClickListener and goes to the view model's listener only when a completed period exists. In
 * dirtyFlags, bit 1 means the view model changed and bit 2 means a full rebind; bits 4 to 32 are
 * set only inside executeBindings to record which branch was taken.
 */
package app.databinding;

import app.util.QuatatoUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.format2.DisplayFormatter;
import app.invoice.InvoiceCardListener;
import app.invoice.InvoiceCardViewModel;
import app.ui.common.LocalizedFormatter;
import billing.usage.DatePeriod;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import java.time.LocalDate;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class InvoiceCardBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Created with source id 1 and attached to linkTextView on a full rebind.
     */
    public final ClickListener callback;
    /**
     * Starts as -1; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    public final TextView amountView;
    public final TextView dueDateView;
    public final LinkableTextView linkTextView;
    public final TextView headerView;
    public final TextView statusView;
    public final TextView periodView;

    public InvoiceCardBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed; the seven slots are the root plus the six text views read in the
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private InvoiceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag((String) null);
        this.headerView = (TextView) bindings[1];
        this.headerView.setTag((String) null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag((String) null);
        this.linkTextView = (LinkableTextView) bindings[3];
        this.linkTextView.setTag((String) null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag((String) null);
        this.dueDateView = (TextView) bindings[5];
        this.dueDateView.setTag((String) null);
        this.periodView = (TextView) bindings[6];
        this.periodView.setTag((String) null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so it exists when the first rebind attaches it.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough for a full rebind, because it falls inside mask 3 for the
            // values and is also tested on its own for the click listener.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled: the view model is stored, bit 1 is set and a rebind is requested.
        // Any other id returns false without changes.
        if (16 == variableId) {
            this.viewModel = (InvoiceCardViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        InvoiceCardViewModel viewModel = (InvoiceCardViewModel) this.viewModel;
        // A card without a completed period ignores clicks, as does one whose listener is null.
        if (viewModel != null && viewModel.getLatestCompletedPeriod() != null) {
            InvoiceCardListener listener = viewModel.listener;
            if (listener != null) {
                listener.onInvoiceCardClick(viewModel);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InvoiceCardViewModel viewModel = (InvoiceCardViewModel) this.viewModel;
        // Mask 3 covers a view model change and a full rebind; either one recomputes every
        // displayed value.
        long updateFlags = j & 3L;
        String periodText;
        boolean hasCompletedPeriod;
        String dueDateText;
        boolean hasNextInvoiceDate;
        String invoiceLabel;
        boolean noCompletedPeriod;
        if (updateFlags != 0L) {
            DatePeriod latestCompletedPeriod;
            LocalDate nextInvoiceDate;
            if (viewModel != null) {
                latestCompletedPeriod = viewModel.getLatestCompletedPeriod();
                nextInvoiceDate = viewModel.getNextInvoiceDate();
            } else {
                latestCompletedPeriod = null;
                nextInvoiceDate = null;
            }
            // Called even when the period is null, so the formatter receives null when the view
            // model or its period is missing.
            periodText = LocalizedFormatter.Companion.of(getRoot().getContext()).formatPeriodShort(latestCompletedPeriod);
            noCompletedPeriod = latestCompletedPeriod == null;
            if (latestCompletedPeriod != null) {
                hasCompletedPeriod = true;
            } else {
                hasCompletedPeriod = false;
            }
            LocalizedFormatter formatter = LocalizedFormatter.Companion.of(getRoot().getContext());
            // A missing next date yields an empty string instead of calling formatDate.
            dueDateText = nextInvoiceDate == null ? "" : ((DisplayFormatter) formatter.getLocalization()).formatDate(nextInvoiceDate);
            if (nextInvoiceDate != null) {
                hasNextInvoiceDate = true;
            } else {
                hasNextInvoiceDate = false;
            }
            if (updateFlags != 0L) {
                if (hasCompletedPeriod) {
                    // Records the branch: 8 and 32 for a completed period, 4 and 16 otherwise;
                    // only bit 8 is read later, by hasDocument.
                    j = j | 8L | 32L;
                } else {
                    j = j | 4L | 16L;
                }
            }
            // With a completed period the label uses invoice_card_invoice_next, otherwise
            // invoice_card_invoice_first.
            invoiceLabel = hasCompletedPeriod ? this.dueDateView.getResources().getString(R.string.invoice_card_invoice_next)
                    : this.dueDateView.getResources().getString(R.string.invoice_card_invoice_first);
        } else {
            // These defaults are never shown, because every view write below also requires mask 3.
            hasCompletedPeriod = false;
            hasNextInvoiceDate = false;
            periodText = null;
            dueDateText = null;
            invoiceLabel = null;
            noCompletedPeriod = false;
        }
        // True only when bit 8 was set (a completed period exists) and the view model has a
        // non-null documentHandle.
        boolean hasDocument = (8L & j) != 0L && (viewModel != null ? viewModel.documentHandle : null) != null;
        long bindFlags = 3L & j;
        // Example: a period with documentHandle set gives validLink true, so the link is shown. A
        // period with no handle, or no period at all, hides it.
        boolean validLink = bindFlags != 0L ? (!hasCompletedPeriod ? false : hasDocument) : false;
        if (bindFlags != 0L) {
            // Example with a period but no next date: header and amount are shown and the status
            // is gone. Both date views are also gone, even though their texts are still set.
            QuatatoUtils.setVisibleOrGone(this.headerView, hasCompletedPeriod);
            TextViewBindingAdapter.setText(this.amountView, periodText);
            QuatatoUtils.setVisibleOrGone(this.amountView, hasCompletedPeriod);
            QuatatoUtils.setVisibleOrGone(this.linkTextView, validLink);
            QuatatoUtils.setVisibleOrGone(this.statusView, noCompletedPeriod);
            TextViewBindingAdapter.setText(this.dueDateView, invoiceLabel);
            QuatatoUtils.setVisibleOrGone(this.dueDateView, hasNextInvoiceDate);
            TextViewBindingAdapter.setText(this.periodView, dueDateText);
            QuatatoUtils.setVisibleOrGone(this.periodView, hasNextInvoiceDate);
        }
        // The click listener is attached only on a full rebind, not on each view model change.
        if ((j & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(this.linkTextView, this.callback, true);
        }
    }
}
