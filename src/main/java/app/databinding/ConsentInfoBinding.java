/*
 * Binds a consent screen of 25 mapped slots: a root LinearLayout, a RelativeLayout that includes
 * toolbar_transparent, a scroll container with headline, body, bullet and data-category texts, and
 * a primary and a secondary button. Six views plus the included toolbar binding go up to
 * ScrollStateBaseBinding, and the rest are only cast. Lifecycle owner, invalidation, pending
 * checks and execution are all forwarded to the nested toolbar binding, and changes to it arrive
 * through local field 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.zalnolor.incontrol.common.BulletTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.zuhauseplus.R;

public final class ConsentInfoBinding extends ScrollStateBaseBinding {
    /**
     * Records that slot 1, the RelativeLayout, includes toolbar_transparent, and that the
     * include's binding is stored in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call lowers it to 2.
     */
    public long dirtyFlags = -1L;

    public ConsentInfoBinding(DataBindingComponent bindingComponent, View view) {
        // There are 25 slots, 0 to 24, and slot 24 is the highest index in VIEWS_WITH_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ConsentInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 holds the binding of the included toolbar rather than a view, because
        // INCLUDED_LAYOUTS tells mapBindings to place it there.
        super(bindingComponent, view, (Button) bindings[23], (Button) bindings[24], (ImageView) bindings[3], (LinearLayout) bindings[0], (StateMessageView) bindings[4], (NestedScrollView) bindings[5], (ToolbarBaseBinding2) bindings[2]);
        // The remaining views are only type-checked here.
        ConstraintLayout actionContainer = (ConstraintLayout) bindings[22];
        TextView body = (TextView) bindings[9];
        BulletTextView bodyBullet1 = (BulletTextView) bindings[10];
        BulletTextView bodyBullet2 = (BulletTextView) bindings[11];
        BulletTextView bodyBullet3 = (BulletTextView) bindings[12];
        TextView bodyDataCategoriesPoint1 = (TextView) bindings[14];
        TextView bodyDataCategoriesPoint1Details = (TextView) bindings[15];
        TextView bodyDataCategoriesPoint2 = (TextView) bindings[16];
        TextView bodyDataCategoriesPoint2Details = (TextView) bindings[17];
        TextView bodyDataCategoriesPoint3 = (TextView) bindings[18];
        TextView bodyDataCategoriesPoint3Details = (TextView) bindings[19];
        TextView bodyDataCategoriesPoint4 = (TextView) bindings[20];
        TextView bodyDataCategoriesPoint4Details = (TextView) bindings[21];
        ConstraintLayout container = (ConstraintLayout) bindings[6];
        TextView headline = (TextView) bindings[7];
        TextView subHeadline = (TextView) bindings[8];
        TextView subHeadlineDataCategories = (TextView) bindings[13];
        // Slots 0 and 1 are not in VIEWS_WITH_IDS, so mapBindings found them by their binding
        // tags. Those tags are cleared here.
        this.containerView.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
        relativeLayout.setTag((Object) null);
        ViewDataBinding binding = this.toolbarInclude;
        // Registers this binding as the container of the toolbar binding, so a rebind that the
        // toolbar requests is routed through this binding.
        if (binding != null) {
            setContainedBinding(binding);
        }
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() also invalidates the toolbar, so both bindings bind on the first pass.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the included toolbar the same owner, so both share one lifecycle. toolbarInclude
        // must be non-null when this is called.
        this.toolbarInclude.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included toolbar binds in the same pass even
        // though this binding updates no view itself.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending when any bit of this binding is set. Otherwise it asks the toolbar,
            // so a pending toolbar change keeps the whole screen pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation and bit 1 marks a toolbar change from onFieldChange.
            // executeBindings() clears both.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, because hasPendingBindings() consults it.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Only local field id 0 is handled, and its object is treated as the toolbar binding. Any
        // other id reports no change.
        if (i != 0) {
            return false;
        }
        ToolbarBaseBinding2 toolbar = (ToolbarBaseBinding2) obj;
        // Property id 0 stands for the whole object. For example, i=0 and i2=0 set bit 1 and
        // return true, which causes a rebind. Any other property id returns false.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(25);
        INCLUDED_LAYOUTS = includedLayouts;
        // Index 1 is the including RelativeLayout. The include's binding goes to slot 2 and is
        // inflated from toolbar_transparent.
        includedLayouts.setIncludes(1, new String[]{"toolbar_transparent"}, new int[]{2}, new int[]{R.layout.toolbar_transparent});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Ids take slots 3 through 24, after the root (0), the RelativeLayout (1) and the toolbar
        // include (2).
        sparseIntArray.put(R.id.close_button, 3);
        sparseIntArray.put(R.id.error_container, 4);
        sparseIntArray.put(R.id.scrollContainer, 5);
        sparseIntArray.put(R.id.container, 6);
        sparseIntArray.put(R.id.headline, 7);
        sparseIntArray.put(R.id.subHeadline, 8);
        sparseIntArray.put(R.id.body, 9);
        sparseIntArray.put(R.id.bodyBullet1, 10);
        sparseIntArray.put(R.id.bodyBullet2, 11);
        sparseIntArray.put(R.id.bodyBullet3, 12);
        sparseIntArray.put(R.id.subHeadlineDataCategories, 13);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint1, 14);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint1Details, 15);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint2, 16);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint2Details, 17);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint3, 18);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint3Details, 19);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint4, 20);
        sparseIntArray.put(R.id.bodyDataCategoriesPoint4Details, 21);
        sparseIntArray.put(R.id.actionContainer, 22);
        sparseIntArray.put(R.id.buttonPrimary, 23);
        sparseIntArray.put(R.id.buttonSecondary, 24);
    }
}
