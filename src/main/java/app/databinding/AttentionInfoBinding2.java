package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;
import de.zalnolor.zuhauseplus.R;

/**
 * Attention info screen binding with no bound variables, so q() only clears the dirty flag set by
 * w().
 */
public final class AttentionInfoBinding2 extends AttentionInfoBinding {

    public static final SparseIntArray BOUND_VIEW_IDS;

    public long dirtyFlags;

    static {
        // Header, image, info box and button take indexes 1..4, and the root is 0, so the size
        // passed below is 5.
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.header, 1);
        viewIds.put(R.id.image, 2);
        viewIds.put(R.id.info_box, 3);
        viewIds.put(R.id.primaryButton, 4);
    }

    public AttentionInfoBinding2(f_2 component, View view) {
        this(component, view, ViewDataBinding.y(component, view, 5, null, BOUND_VIEW_IDS));
    }

    private AttentionInfoBinding2(f_2 component, View view, Object[] bindings) {
        // Index 0, the LinearLayout root, is stored as container.
        super(view, (Button) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1],
                (AttentionInfoBox) bindings[3], component);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public final boolean E(int variableId, Object value) {
        return true;
    }

    @Override
    public final void q() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override
    public final boolean z(Object value, int localFieldId, int fieldId) {
        return false;
    }
}
