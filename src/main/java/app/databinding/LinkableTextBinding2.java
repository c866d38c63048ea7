/*
 * Binds a single LinkableTextView inside a root LinearLayout to an InvoiceExplanationViewModel.
 * setVariable stores the view model under id 16, and invalidateAll requests a full rebind.
 * executeBindings only attaches one ClickListener to the text view, and only on that full rebind.
 * A click reaches onClick, which forwards it to the view model's link handler when both the view
 * model and the handler are present.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import app.explanation.InvoiceExplanationViewModel;
import app.explanation.LinkHandler;

public final class LinkableTextBinding2 extends ViewModelBinding2 implements ClickListener.ClickHandler {

    public long dirtyFlags;

    public final LinkableTextView linkableTextView;

    public final ClickListener clickCallback;

    public LinkableTextBinding2(DataBindingComponent component, View view) {
        super(component, view, 0);
        // Starts with every bit set. The invalidateAll() call at the end of the constructor replaces this with
        // the initial-bind bit alone.
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        LinkableTextView linkableTextView = (LinkableTextView) bindings[1];
        this.linkableTextView = linkableTextView;
        linkableTextView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 16 is accepted. Setting it marks bit 0, which executeBindings does not
        // act on, because the click path reads the view model when the click happens.
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (InvoiceExplanationViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int sourceId) {
        // The source id is ignored because only one view has a listener. With no view model, or a
        // view model without a link handler, the click is dropped.
        InvoiceExplanationViewModel invoiceExplanationViewModel = (InvoiceExplanationViewModel) this.viewModel;
        if ((invoiceExplanationViewModel != null ? 1 : 0) != 0) {
            LinkHandler linkHandler = invoiceExplanationViewModel.linkHandler;
            if (linkHandler != null) {
                linkHandler.onLinkClicked();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 comes only from invalidateAll, so the listener is attached once per full rebind.
        if ((dirty & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.linkableTextView, this.clickCallback, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while bit 0 or bit 1 is still set.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never marks the binding dirty.
        return false;
    }
}
