/*
 * Concrete binding for a help tile layout with a ConstraintLayout root, a header, an image, an
 * info box and a help button, all found by id through the viewIds table. No variables or
 * observables are bound, so executeBindings only clears the flag that invalidateAll sets at the
 * end of construction. hasPendingBindings stays true from then until the first executeBindings
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

public final class HelpTileBindingImpl extends HelpTileBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variable, Object value) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        return false;
    }

    static {
        // Slot numbers index the array returned by mapBindings; slot 0 stays free for the root,
        // which is why the constructor asks for six slots.
        viewIds.put(R.id.help_tile, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.image, 3);
        viewIds.put(R.id.info_box, 4);
        viewIds.put(R.id.help_button, 5);
    }

    public HelpTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // The views are mapped before the superclass constructor runs.
    private HelpTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(root, (Button) allViews[5], (LinearLayout) allViews[1], (AttentionInfoBox) allViews[4], bindingComponent);
        TextView header = (TextView) allViews[2];
        ImageView image = (ImageView) allViews[3];
        ((ConstraintLayout) allViews[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
