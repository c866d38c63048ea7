/*
 * Binds the info dialog layout, which has no variables. The image, title, message and OK button
 * are found by id and handed to DialogBaseBinding, and the outer LinearLayout only has its tag
 * cleared. executeBindings only resets the dirty flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.zuhauseplus.R;

public final class DialogBinding extends DialogBaseBinding {
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; slot 0 is the outer LinearLayout, which has no entry.
        viewsWithIds.put(R.id.dialogInfoImage, 1);
        viewsWithIds.put(R.id.infoTitle, 2);
        viewsWithIds.put(R.id.infoMessage, 3);
        viewsWithIds.put(R.id.buttonOk, 4);
    }

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the outer layout plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    // The views are mapped once and handed to the super constructor.
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 4 is R.id.buttonOk and becomes okButton, and slot 1, R.id.dialogInfoImage,
        // becomes infoImage; any change to the id table must be mirrored in these indexes.
        super(bindingComponent, root, (Button) bindings[4], (ImageView) bindings[1], (BoldableTextView) bindings[3], (TextView) bindings[2]);
        final LinearLayout container1 = (LinearLayout) bindings[0];
        container1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag so hasPendingBindings stays true until the first executeBindings.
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
        // Reports every id as set, and nothing is stored.
        return true;
    }
}
