/*
 * Binds a demo loading layout: a root LinearLayout holding an ImageView with the id
 * demo_loading_asset. The constructor casts the image view but keeps no reference to it.
 * setVariable accepts a DemoLoadingViewModel under id 16 without storing it, so no view is ever
 * updated. invalidateAll and executeBindings only set and clear bit 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel;
import de.zalnolor.zuhauseplus.R;

public final class DemoLoadingBinding extends PlainBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public DemoLoadingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private DemoLoadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // PlainBaseBinding receives only the component and the root, with no child views.
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        // This is a cast only. A view of another type at this id fails here with a
        // ClassCastException.
        ImageView demoLoadingAsset = (ImageView) bindings[1];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Any id other than 16 returns false, which tells the data binding library that this
        // layout does not handle that variable.
        if (16 != i) {
            return false;
        }
        // The cast rejects a model of the wrong type with a ClassCastException. The value is not
        // kept.
        DemoLoadingViewModel model = (DemoLoadingViewModel) obj;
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
            // Bit 2 is the only flag this binding sets. executeBindings() clears it without touching any view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.demo_loading_asset, 1);
    }
}
