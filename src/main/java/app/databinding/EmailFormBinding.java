/*
 * Binds the email contact form layout without any expressions. The constructor maps 24 views,
 * casts 18 of them into the LoginFormBinding fields and registers itself on the root view. The
 * dirty-flag methods only track whether invalidateAll has run since the last executeBindings,
 * which clears the flag without touching any view. setVariable and onFieldChange keep no state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.zuhauseplus.R;

public final class EmailFormBinding extends LoginFormBinding {
    /**
     * Maps each bound view's resource id to its slot in the array that mapBindings returns. Slot 0
     * is the root, so the indices run from 1 to 23 and the array needs 24 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.error_container, 1);
        viewIdMap.put(R.id.fragmentFaqContent, 2);
        viewIdMap.put(R.id.knownContactContainer, 3);
        viewIdMap.put(R.id.labelContainer, 4);
        viewIdMap.put(R.id.toLabel, 5);
        viewIdMap.put(R.id.fromLabel, 6);
        viewIdMap.put(R.id.toEntry, 7);
        viewIdMap.put(R.id.fromEntry, 8);
        viewIdMap.put(R.id.unknownContactContainer, 9);
        viewIdMap.put(R.id.email_input_layout, 10);
        viewIdMap.put(R.id.email, 11);
        viewIdMap.put(R.id.subject, 12);
        viewIdMap.put(R.id.bodyEditText, 13);
        viewIdMap.put(R.id.firstAttachmentContainer, 14);
        viewIdMap.put(R.id.firstAttachment, 15);
        viewIdMap.put(R.id.firstAttachmentRemove, 16);
        viewIdMap.put(R.id.secondAttachmentContainer, 17);
        viewIdMap.put(R.id.secondAttachment, 18);
        viewIdMap.put(R.id.secondAttachmentRemove, 19);
        viewIdMap.put(R.id.addAttachmentTextView, 20);
        viewIdMap.put(R.id.terms_of_use, 21);
        viewIdMap.put(R.id.sendFormButton, 22);
        viewIdMap.put(R.id.cancelButton, 23);
    }

    public EmailFormBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count: the root plus the 23 ids in viewIdMap. A new id with index 24
        // would need this number raised, or the array would be too short.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, viewIdMap));
    }

    // The bound views have to be mapped before the superclass constructor receives them.
    private EmailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot, and the order must follow the
        // LoginFormBinding constructor. For example, slot 20, the add-attachment text, comes first
        // and slot 9, the unknown-contact container, comes last. A wrong slot throws
        // ClassCastException or stores a view in the wrong field.
        super(bindingComponent, root,
                (TextView) bindings[20],
                (AppCompatEditText) bindings[13],
                (Button) bindings[23],
                (AppCompatEditText) bindings[11],
                (ExtendedTextInputLayout) bindings[10],
                (StateMessageView) bindings[1],
                (TextView) bindings[15],
                (LinearLayout) bindings[14],
                (ImageView) bindings[16],
                (TextView) bindings[8],
                (RelativeLayout) bindings[3],
                (TextView) bindings[18],
                (LinearLayout) bindings[17],
                (ImageView) bindings[19],
                (Button) bindings[22],
                (TextView) bindings[12],
                (LinkableTextView) bindings[21],
                (LinearLayout) bindings[9]);
        LinearLayout fragmentFaqContent = (LinearLayout) bindings[2];
        TextView fromLabel = (TextView) bindings[6];
        LinearLayout labelContainer = (LinearLayout) bindings[4];
        TextView toEntry = (TextView) bindings[7];
        TextView toLabel = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so only the pending state is reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, the only flag this class uses; hasPendingBindings then reports true
            // until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
