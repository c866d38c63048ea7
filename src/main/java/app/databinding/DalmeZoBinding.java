/*
 * Binds a detail card whose layout includes a welcome monitor table, and it has no variables or
 * expressions of its own. The constructor maps twelve views into slots and hands them to the
 * DetailCardBinding super constructor. It then links the included table binding so that it rebinds
 * along with this one. Invalidating, checking for pending work, executing and setting the
 * lifecycle owner are each passed on to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.zuhauseplus.R;

public final class DalmeZoBinding extends DetailCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public DalmeZoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a 12-slot array, using the include map and the
        // id map built in the static block; the private constructor then reads fixed slots from
        // it.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private DalmeZoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[4], (ImageView) bindings[8], (Button) bindings[11], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[10], (DetailGridBinding) bindings[2], (TextView) bindings[9]);
        // Twelve slots: the scroll view at 0, the card layout at 1, the included table at 2, and
        // the views from sViewsWithIds at 3 to 11.
        // The bubble layout is only type-checked here, it is not kept
        LinearLayout bubbleLayout = (LinearLayout) bindings[3];
        // Starting at -1 keeps every bit set, so hasPendingBindings reports work even before
        // invalidateAll, called last, replaces the value with 2.
        this.mDirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding = this.includedBinding;
        // Linking the table as a contained binding makes its rebind requests go through this
        // binding.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it later from
        // the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expression depends on the flags, so a rebind only clears them; the table then
            // runs its own pending work whatever bits were set here.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full invalidate. Bit 1 is set only by onFieldChange, when the included table
            // reports a change.
            this.mDirtyFlags = 2;
        }
        // The included table keeps separate flags, so it is invalidated as well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Every variable id is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included table, and field id 0 is data binding's whole-object
        // change; only that case sets bit 1.
        if (i != 0) {
            return false;
        }
        DetailGridBinding detailGridBinding = (DetailGridBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The include sits inside the view at slot 1 (the card layout), fills slot 2 and uses the
        // welcome_monitor_table layout.
        includedLayouts.setIncludes(1, new String[]{"welcome_monitor_table"}, new int[]{2}, new int[]{R.layout.welcome_monitor_table});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dalmeZoBubble, 3);
        sViewsWithIds.put(R.id.background_bubble, 4);
        sViewsWithIds.put(R.id.label_top, 5);
        sViewsWithIds.put(R.id.label_center, 6);
        sViewsWithIds.put(R.id.label_bottom, 7);
        sViewsWithIds.put(R.id.badge_icon, 8);
        sViewsWithIds.put(R.id.welcome_monitor_title, 9);
        sViewsWithIds.put(R.id.welcome_monitor_message, 10);
        sViewsWithIds.put(R.id.btn_add_missing_data, 11);
    }
}
