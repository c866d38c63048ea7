/*
 * Binds a fixed FAQ-sent confirmation layout. The id map places the screen's views into slots 1 to
 * 6, and the constructor passes the email text (slot 5) and the OK button (slot 6) to
 * TextButtonBinding. No variables or observed fields are bound, so executeBindings only clears the
 * bit that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class FaqSendSuccessBinding extends TextButtonBinding {
    public static final SparseIntArray mViewsWithIds;
    public long dirtyFlags;

    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is the root
        // NestedScrollView, which has no entry here.
        SparseIntArray array = new SparseIntArray();
        mViewsWithIds = array;
        array.put(R.id.fragmentFaqSendSuccess, 1);
        array.put(R.id.contentHeadline, 2);
        array.put(R.id.contentHeader, 3);
        array.put(R.id.contentBody, 4);
        array.put(R.id.email, 5);
        array.put(R.id.okButton, 6);
    }

    public FaqSendSuccessBinding(DataBindingComponent component, View root) {
        // Seven slots: the root plus the six mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, mViewsWithIds));
    }

    private FaqSendSuccessBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[5], (Button) bindings[6]);
        this.dirtyFlags = -1L;
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[3];
        TextView textView3 = (TextView) bindings[2];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to bind, so a pass only marks the binding clean.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
