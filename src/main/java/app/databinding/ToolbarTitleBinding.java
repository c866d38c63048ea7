/*
 * Concrete binding for a toolbar layout whose root is the Toolbar and which contains a title
 * TextView with the id toolbar_title. The title is only cast, not kept. No variables are bound, so
 * the flag cycle sets and clears bit 1 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ToolbarTitleBinding extends ToolbarBaseBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    public ToolbarTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: the Toolbar root at 0 and toolbar_title at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private ToolbarTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root itself is the Toolbar handed to ToolbarBaseBinding2.
        super(bindingComponent, view, (Toolbar) bindings[0]);
        this.dirtyFlags = -1;
        // This is a cast only. The title view is not stored, so nothing in this binding sets its
        // text.
        TextView toolbarTitle = (TextView) bindings[1];
        this.toolbar.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 1 is the only flag. executeBindings() clears it without updating any view.
            this.dirtyFlags = 1;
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
        sparseIntArray.put(R.id.toolbar_title, 1);
    }
}
