/*
 * Binds the support info screen, which has no variables. An image, an attention info box and the
 * email and call buttons are found by id, and the box and both buttons are passed to
 * AttentionBoxBinding. The outer ScrollView in slot 0 has its tag cleared, and the dirty flag only
 * tracks whether the first, empty bind has run.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

public final class SupportInfoBinding extends AttentionBoxBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps each view id to a slot from 1 to 4; slot 0 is the outer ScrollView, which has no
        // entry.
        viewsWithIds.put(R.id.image, 1);
        viewsWithIds.put(R.id.info_box, 2);
        viewsWithIds.put(R.id.writeEmailButton, 3);
        viewsWithIds.put(R.id.callSupportButton, 4);
    }

    public SupportInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the outer scroll view plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private SupportInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The primary button is writeEmailButton (slot 3), the secondary one callSupportButton
        // (slot 4). Both are Buttons, so swapping them still compiles; they must match viewsWithIds.
        super(bindingComponent, root, (Button) bindings[3], (AttentionInfoBox) bindings[2], (Button) bindings[4]);
        final ImageView imageView1 = (ImageView) bindings[1];
        final ScrollView scrollView1 = (ScrollView) bindings[0];
        // Only the scroll view's tag is cleared; the image is cast but not kept.
        scrollView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so hasPendingBindings stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set, and nothing is stored.
        return true;
    }
}
