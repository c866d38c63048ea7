package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;
import ui.cards.FirstMeterReadingCard;

/**
 * Binds a layout whose only mapped view is the root LinearLayout.
 */
public final class AssetItemBinding extends ViewModelBinding {
    public long dirtyFlags;

    public AssetItemBinding(DataBindingComponent bindingComponent, View view) {
        // One slot and no id table: only the root is mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private AssetItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (16 != i) {
            return false;
        }
        // Stores the card without raising any dirty bit. Since executeBindings() updates no views, this has no
        // visible effect.
        this.viewModel = (FirstMeterReadingCard) obj;
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is cleared by executeBindings() without any view update.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
