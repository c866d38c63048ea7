/*
 * Maps the attention info layout's header, image, info box and primary button into the fields of
 * AttentionInfoBinding, and keeps only a pending flag because no data reaches the views.
 * Construction finds the views, tags the root with this binding and calls invalidateAll(), which
 * sets the flag and asks for a rebind. executeBindings() then only clears the flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

/**
 * Attention info screen binding with no bound variables, so executeBindings() only clears the dirty flag set by
 * invalidateAll().
 */
public final class AttentionInfoBinding2 extends AttentionInfoBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings() fills; slot 0 holds the root
     * container, which is not listed here.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.info_box, 3);
        viewIds.put(R.id.primaryButton, 4);
    }

    public AttentionInfoBinding2(DataBindingComponent component, View view) {
        // Five slots are needed: the root in slot 0 and the four ids above in slots 1 to 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, BOUND_VIEW_IDS));
    }

    private AttentionInfoBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order, so each cast must
        // match the view type expected at that position.
        super(view, (Button) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1],
                (AttentionInfoBox) bindings[3], component);
        // invalidateAll() below replaces this straight away with the value 1.
        this.dirtyFlags = -1L;
        // Clears the tag that mapBindings() read to find the root container.
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set, yet nothing is stored, because the layout declares
        // no variables.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 makes hasPendingBindings() report true until executeBindings() resets it
            // to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No observable fields are registered, so no field change can mark this binding dirty.
        return false;
    }
}
