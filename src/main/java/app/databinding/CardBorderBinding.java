/*
 * Binds a single LinearLayout card. On a full rebind it rounds the card's outline to the
 * card_border_radius dimension and attaches one click listener. Each click goes through onClick to
 * the listener of whichever ZendaRiaCardItem is bound at that moment. setVariable only stores the
 * item and sets bit 0, while executeBindings acts on bit 1 alone, which invalidateAll sets, so
 * swapping the item changes no view and only affects the next click.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.QuatatoUtils;

import de.zalnolor.zuhauseplus.R;

import zendaria.ZendaRiaCardItem;
import zendaria.ZendaRiaCardListener;

/**
 * Binds a bordered card whose click goes to the listener of the bound ZendaRiaCardItem.
 */
public final class CardBorderBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    // Bit 0: view model changed, bit 1: static bindings need a rebind.
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final ClickListener mCallback32;

    public CardBorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One bound view: index 0 is the root LinearLayout, whose binding tag is cleared right
        // after mapping.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings has a listener to attach; onClick ignores its flag, so the 1 selects
        // nothing here.
        this.mCallback32 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 16 is accepted. A value of another type throws ClassCastException, while null
        // clears the item so later clicks do nothing.
        if (16 == variableId) {
            this.viewModel = (ZendaRiaCardItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int flag) {
        // The item is read at click time, so a click before any item is set, or on an item whose
        // listener is null, is ignored.
        ZendaRiaCardItem viewModel = (ZendaRiaCardItem) this.viewModel;
        if (viewModel != null) {
            ZendaRiaCardListener listener = viewModel.getListener();
            if (listener != null) {
                listener.onCardClick();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs after each invalidateAll; bit 0 alone, set by setVariable, leaves the outline and
        // listener untouched.
        if ((dirtyFlags & 2L) != 0L) {
            LinearLayout container = this.mboundView0;
            QuatatoUtils.setRoundedOutline(container, container.getResources().getDimension(R.dimen.card_border_radius));
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback32, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
