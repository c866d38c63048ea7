/*
 * Ties the info footer layout to its base binding. mapBindings finds the root by its tag and the
 * icon and message by id, and the constructor hands them to the base class. The dirty flag only
 * tracks whether the one empty binding pass has run. Any variable is accepted and ignored, and no
 * field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Binds info_footer: the footer box with its sync icon and message. InfoFooter sets the texts and
 * the icon itself, so nothing is bound here.
 */
public final class InfoFooterBinding extends ImageTextBaseBinding {

    /**
     * Slot 0 is the root layout, so the two mapped views take slots 1 and 2.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.info_footer_icon, 1);
        viewIndexes.put(R.id.info_footer_message, 2);
    }

    public long dirtyFlags = -1;

    public InfoFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout, then the icon and the message at the indexes given by
        // viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private InfoFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root view, icon, container, message and binding component in that
        // order; the container is slot 0, the root layout itself.
        super(root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], bindingComponent);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // Replaces the initial -1 with one bit. The next executeBindings clears it, and after
            // that hasPendingBindings reports false.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so any variable is taken but changes nothing.
        return true;
    }
}
