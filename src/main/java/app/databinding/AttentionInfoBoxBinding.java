/*
 * Maps a layout of an icon and a message inside a container onto the inherited view fields, with
 * no bound expressions. The constructor locates the three views, tags the root with this binding
 * and calls invalidateAll, which sets bit 0x1. executeBindings then only clears the flags, so
 * hasPendingBindings reports true from that invalidation until the pass has run.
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

public final class AttentionInfoBoxBinding extends ImageTextBinding {

    /**
     * Layout ids listed here fill slots 1 and 2 of the bindings array; slot 0, the container, is
     * not listed here and is found through its layout tag.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.attention_info_box_icon, 1);
        viewIndexes.put(R.id.attention_info_box_message, 2);
    }

    public long dirtyFlags = -1;
    public AttentionInfoBoxBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the length of the bindings array: the container at 0, the icon at 1 and the message
        // at 2, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    private AttentionInfoBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2], bindingComponent);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        return true;
    }
}
