/*
 * Binds an info dialog layout with a container, a header and a close button, and it has no
 * variables or expressions. The constructor maps four views and passes them to RowBinding. After
 * that, a rebind only clears mDirtyFlags, so the binding's whole state is whether a bind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class InfoDialogBinding extends RowBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public InfoDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private InfoDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2], bindingComponent);
        // Four slots: the root at 0, then container 1, header 2 and close button 3.
        // The close button (slot 3) is passed before the container and header, and the binding
        // component is passed last.
        // -1 marks every bit dirty until invalidateAll below narrows the flags to bit 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Nothing is bound from data, so a rebind has no work beyond clearing the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 1, rather than OR-ing it in, replaces the -1 left by the
            // constructor.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any variable id is reported as handled, though no value is kept.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only these three ids and the root are mapped; mapBindings is given no include map.
        sparseIntArray.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.dialog_header, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }
}
