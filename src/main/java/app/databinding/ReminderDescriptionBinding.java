/*
 * Binds a reminder description card whose root LinearLayout holds a title, a text, an image and
 * two buttons. The views are found by id through VIEW_IDS and passed to ActionCardBaseBinding. The
 * binding has no variables or expressions, so executeBindings only clears the dirty flag, and
 * setVariable accepts any value without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ReminderDescriptionBinding extends ActionCardBaseBinding {

    /**
     * Maps ids to slots: slot 0 is the root, and slots 1 to 5 hold the views found by id.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.reminder_description_title, 1);
        VIEW_IDS.put(R.id.reminder_description_text, 2);
        VIEW_IDS.put(R.id.reminder_description_image, 3);
        VIEW_IDS.put(R.id.primaryButton, 4);
        VIEW_IDS.put(R.id.secondaryButton, 5);
    }

    public ReminderDescriptionBinding(DataBindingComponent component, View view) {
        // Six slots in all: the root plus the five ids in VIEW_IDS, with no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, VIEW_IDS));
    }

    private ReminderDescriptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the view first and the component last, with primary button,
        // secondary button, image, text and title between them, hence the slots 4, 5, 3, 2, 1.
        super(view, (Button) bindings[4], (Button) bindings[5], (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1], component);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }
}
