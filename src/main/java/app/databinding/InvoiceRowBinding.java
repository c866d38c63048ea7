/*
 * Binds one invoice row to an InvoiceRowViewModel: a period text, a total text, a warning icon and
 * a clickable container. setVariable stores the model and marks bit 0x1, and invalidateAll marks
 * bit 0x2. On either bit, executeBindings reads the document handle, total amount and period,
 * formats them and pushes them to the views. It attaches the row click listener only on bit 0x2. A
 * click goes through onClick to the model's listener, which is read at click time and receives the
 * model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.LocalizedFormatter;
import app.util.QuatatoUtils;
import billing.usage.DatePeriod;
import de.zalnolor.zuhauseplus.R;
import invoice.ui.InvoiceRowListener;
import invoice.ui.InvoiceRowViewModel;
import unit.Money;

public final class InvoiceRowBinding extends ViewModelBinding2  implements ClickListener.ClickHandler {
    public final LinearLayout container;
    public final TextView amountText;
    public final TextView totalText;
    public final ImageView warningIcon;
    public final ClickListener clickListener;

    /**
     * 0x1 means a new view model, and 0x2 means a full refresh that includes the click listener.
     */
    public long dirtyFlags = -1;

    public InvoiceRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the container, the two texts and the icon, all located by their binding
        // tags, so no id map is needed.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        amountText = (TextView) bindings[1];
        amountText.setTag(null);
        totalText = (TextView) bindings[2];
        totalText.setTag(null);
        warningIcon = (ImageView) bindings[3];
        warningIcon.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // onClick ignores the source id because it has only one target.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the only accepted variable. The cast throws ClassCastException if the value is
        // not an InvoiceRowViewModel.
        if (16 == variableId) {
            this.viewModel = (InvoiceRowViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // viewModel
        InvoiceRowViewModel ViewModel = (InvoiceRowViewModel) viewModel;



        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        // Both the model and its listener must be non-null, or the click does nothing.
        if (ViewModelJavaLangObjectNull) {

            // viewModel.listener != null
            boolean ViewModelListenerJavaLangObjectNull = false;
            // viewModel.listener
            InvoiceRowListener ViewModelListener = null;


            ViewModelListener = ViewModel.getListener();

            ViewModelListenerJavaLangObjectNull = (ViewModelListener) != (null);
            if (ViewModelListenerJavaLangObjectNull) {


                // The model passed is the one bound at click time, not the one bound at the last
                // pass.
                ViewModelListener.onRowClicked(ViewModel);
            }
        }
    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelDocumentHandleJavaLangObjectNull = false;
        String androidAmountFormatterTotalValueFromViewModelPeriodShort = null;
        Object viewModelDocumentHandle = null;
        Money viewModelTotalAmount = null;
        String viewModelTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountResourcesGetStringInvoiceRowTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountString = null;
        DatePeriod viewModelPeriod = null;
        InvoiceRowViewModel viewModel = (InvoiceRowViewModel) this.viewModel;

        // Either bit triggers the reads. With a null model every value stays null, the handle flag
        // is false, and the formatters still run with null inputs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDocumentHandle()
                    viewModelDocumentHandle = viewModel.getDocumentHandle();
                    // read viewModel.getTotalAmount()
                    viewModelTotalAmount = viewModel.getTotalAmount();
                    // read viewModel.getPeriod()
                    viewModelPeriod = viewModel.getPeriod();
                }


                // read viewModel.getDocumentHandle() != null
                viewModelDocumentHandleJavaLangObjectNull = (viewModelDocumentHandle) != (null);
                // The euro amount is formatted first, then inserted as the format argument of the
                // invoice_row_total_amount string resource.
                String formattedTotalAmount = LocalizedFormatter.Factory.create(getRoot().getContext()).formatEuroAmount(viewModelTotalAmount);
                // The short period text goes to amountText below, not to totalText.
                androidAmountFormatterTotalValueFromViewModelPeriodShort = LocalizedFormatter.Factory.create(getRoot().getContext()).formatPeriodShort(viewModelPeriod);
                viewModelTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountResourcesGetStringInvoiceRowTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountString = totalText.getResources().getString(R.string.invoice_row_total_amount, formattedTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A row without a document handle is disabled. Example: if the handle is null, the
            // flag is false and container.setEnabled(false) runs.
            this.container.setEnabled(viewModelDocumentHandleJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.amountText, androidAmountFormatterTotalValueFromViewModelPeriodShort);
            TextViewBindingAdapter.setText(this.totalText, viewModelTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountResourcesGetStringInvoiceRowTotalAmountAndroidAmountFormatterTotalValueFromViewModelTotalAmountString);
            // The same handle flag drives the warning icon's visibility helper.
            QuatatoUtils.setVisibleOrInvisible(this.warningIcon, viewModelDocumentHandleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The final true also makes the container clickable.
            ViewBindingAdapter.setOnClick(this.container, this.clickListener, true);
        }
    }
}
