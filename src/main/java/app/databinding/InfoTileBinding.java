/*
 * Binding for the info tile layout, which holds a header text and an info box inside a linear
 * container and binds no variables. The static map lets mapBindings find the two child views by id
 * at indices 1 and 2, with the root at index 0, and the parent binding receives all three. Dirty
 * state is a single flag that invalidateAll sets and executeBindings clears, so a rebind does
 * nothing but reset it.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

public final class InfoTileBinding extends AttentionInfoBoxBinding2 {
    /**
     * Maps layout view ids to their slot in the array built by mapBindings, so views without a
     * binding tag can still be found.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        InfoTileBinding.viewIdMap.put(R.id.info_tile_header, 1);
        InfoTileBinding.viewIdMap.put(R.id.info_tile_info_box, 2);
    }

    public InfoTileBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, InfoTileBinding.viewIdMap));
    }

    private InfoTileBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (LinearLayout) mapBindings[0], (TextView) mapBindings[1], (AttentionInfoBox) mapBindings[2]);
        this.container.setTag((Object) null);
        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // look it up from the view later.
        view.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled without storing anything, since this layout has
        // nothing to bind.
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
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public static InfoTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InfoTileBinding>inflateInternal(inflater, R.layout.info_tile, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
