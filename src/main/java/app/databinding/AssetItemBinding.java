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
public final class AssetItemBinding extends InvoiceCardLayoutBinding {
    public long dirtyFlags;

    public AssetItemBinding(DataBindingComponent bindingComponent, View view) {
        // One slot and no id table: only the root is mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private AssetItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(0, view, bindingComponent);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (16 != i) {
            return false;
        }
        // Stores the card without raising any dirty bit. Since q() updates no views, this has no
        // visible effect.
        this.viewModel = (FirstMeterReadingCard) obj;
        return true;
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            // Bit 2 is cleared by q() without any view update.
            this.dirtyFlags = 2;
        }
        B();
    }

    @Override
    public final boolean z(Object obj, int i, int i2) {
        return false;
    }
}
