/*
 * Binds a description view layout that has no variables. Its four child views are found through
 * the resource id table and passed to DescriptionViewBaseBinding, and the outer LinearLayout in
 * slot 0 only has its tag cleared. The dirty flag only tracks whether the first, empty bind has
 * run.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class DescriptionViewBinding extends DescriptionViewBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 4 are the children, and
        // slot 0 is left for the outer LinearLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.description_view_title, 1);
        viewsWithIds.put(R.id.description_view_description, 2);
        viewsWithIds.put(R.id.description_view_icon, 3);
        viewsWithIds.put(R.id.progress_indicator, 4);
    }

    public DescriptionViewBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the outer layout plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private DescriptionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (icon) and slot 4 (progress indicator) fill the ImageView parameters, and slot 2
        // (description) and slot 1 (title) fill the TextView ones, in the base constructor's
        // order.
        super(root, (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        final LinearLayout descriptionView1 = (LinearLayout) bindings[0];
        descriptionView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so hasPendingBindings stays true until the first, empty executeBindings.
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
        // Every id is reported as set, and nothing is stored.
        return true;
    }
}
