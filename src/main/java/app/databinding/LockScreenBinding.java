/*
 * Binds the lock screen layout. The constructor maps its views, hands the header, image, message
 * and both buttons to ActionBaseBinding, and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Lock screen with an image, a header, a message and two buttons. Nothing is bound, so executeBindings() only
 * clears the flags.
 */
public final class LockScreenBinding extends ActionBaseBinding {
    /**
     * Layout id to slot: scrollView to 1, lock_screen_image to 2, header to 3, message to 4,
     * primary button to 5 and secondary button to 6. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.lock_screen_image, 2);
        sViewsWithIds.put(R.id.lock_screen_header, 3);
        sViewsWithIds.put(R.id.lock_screen_message, 4);
        sViewsWithIds.put(R.id.lock_screen_primary_button, 5);
        sViewsWithIds.put(R.id.lock_screen_secondary_button, 6);
    }

    public LockScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: the six mapped views plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LockScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ActionBaseBinding expects the header text, image, message text, then the primary and
        // secondary button, so the slots are passed as 3, 2, 4, 5, 6. A layout view of the wrong
        // type fails the cast.
        super(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[4], (Button) bindings[5], (Button) bindings[6]);
        this.mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with bit 1 set, which executeBindings() simply clears.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
