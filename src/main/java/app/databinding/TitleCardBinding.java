/*
 * Binds a clickable card. The container gets a rounded corner radius and a click listener on a
 * full bind, the title text follows the view model's text, and a tap is passed on to the listener
 * the view model holds. setVariable and invalidateAll set bits in dirtyFlags under the lock, and
 * executeBindings takes and clears them. It then reads the text when either bit is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;
import app.welvavio.WelvaVioCardListener;
import app.welvavio.WelvaVioCardViewModel;
import app.util.ExtensionsKt;

/**
 * Binds a clickable card and its title to a WelvaVioCardViewModel. Bit 0x1 marks a new view model
 * and 0x2 the first full bind.
 */
public final class TitleCardBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1; the constructor's invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout container;

    public final TextView titleText;

    /**
     * Id 1 is passed back to onClick, which has a single action and ignores the id.
     */
    public final ClickListener clickListener = new ClickListener(this, 1);

    public TitleCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the container is slot 0 and the title text slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // The views are mapped before the super constructor runs.
    private TitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _f = 0;
        synchronized (this) {
            _f = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelString = null;
        WelvaVioCardViewModel viewModel = (WelvaVioCardViewModel) this.viewModel;
        // Example: flags of 1 give 1 & 3 = 1 and flags of 2 give 2; either one reads the text, and
        // 0 reads nothing.
        long dirtyFlagsAndBitConstant2 = _f & 0x3L;
        // With no view model the text stays null and is written to the title as null below.
        if (dirtyFlagsAndBitConstant2 != 0 && viewModel != null) {
            viewModelString = viewModel.getText();
        }
        if ((_f & 0x2L) != 0) {
            {
                // getDimension returns the card_border_radius dimension already converted to
                // pixels.
                ExtensionsKt.setCornerRadius(this.container, this.container.getResources().getDimension(R.dimen.card_border_radius));
                // Attached only on a full bind; onClick reads the view model at tap time, so a new
                // view model needs no new listener.
                ViewBindingAdapter.setOnClick(this.container, clickListener, true);
            }
        }
        if ((dirtyFlagsAndBitConstant2) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelString);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 16 is accepted, and it must be a WelvaVioCardViewModel; other ids
        // return false.
        if (16 == variableId) {
            this.viewModel = (WelvaVioCardViewModel) variable;
            synchronized (this) {
                // OR-ing keeps a pending 0x2 bit from invalidateAll.
                this.dirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that variable 16 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void onClick(int id) {
        WelvaVioCardViewModel viewModel = (WelvaVioCardViewModel) this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
        if (!viewModelJavaLangObjectNull) {
            // Nothing happens when either the view model or its listener is null.
            WelvaVioCardListener listener = viewModel.getListener();
            if (listener != null) {
                listener.onTap();
            }
        }
    }
}
