/*
 * Locates the views of a result dialog for the superclass that holds them: three sections, a
 * result section, a description and a close button. Eighteen view ids fill slots 1 to 18 of a
 * 19-slot array whose slot 0 is the root ConstraintLayout. Nothing is bound from data.
 * setVariable() accepts any id, and executeBindings() only clears the flags that invalidateAll()
 * sets to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class ResultDialogBinding extends DialogGasInfoBinding {
    /**
     * Each of the first, second and third sections takes four consecutive slots (container,
     * header, body, term), covering slots 2 to 13.
     */
    public static final SparseIntArray sDialogViewIds = new SparseIntArray();

    static {
        sDialogViewIds.put(R.id.dialog_header, 1);
        sDialogViewIds.put(R.id.first_section_container, 2);
        sDialogViewIds.put(R.id.first_section_header, 3);
        sDialogViewIds.put(R.id.first_section_body, 4);
        sDialogViewIds.put(R.id.first_section_term, 5);
        sDialogViewIds.put(R.id.second_section_container, 6);
        sDialogViewIds.put(R.id.second_section_header, 7);
        sDialogViewIds.put(R.id.second_section_body, 8);
        sDialogViewIds.put(R.id.second_section_term, 9);
        sDialogViewIds.put(R.id.third_section_container, 10);
        sDialogViewIds.put(R.id.third_section_header, 11);
        sDialogViewIds.put(R.id.third_section_body, 12);
        sDialogViewIds.put(R.id.third_section_term, 13);
        sDialogViewIds.put(R.id.downwards_arrow, 14);
        sDialogViewIds.put(R.id.result_section_header, 15);
        sDialogViewIds.put(R.id.result_section_term, 16);
        sDialogViewIds.put(R.id.bottom_section_description, 17);
        sDialogViewIds.put(R.id.close_button, 18);
    }

    public long dirtyFlags;

    public ResultDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sDialogViewIds));
    }

    // The bound views are mapped before the superclass constructor runs.
    private ResultDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. They are
        // description 17, close button 18 as an ImageView, and header 1. Then come body, header
        // and term of the first section, the result header 15 and term 16, and body, header and
        // term of the second and third sections.
        super(bindingComponent, root, (TextView) bindings[17], (ImageView) bindings[18], (TextView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[13]);
        // Overwritten by invalidateAll() at the end of the constructor.
        this.dirtyFlags = -1;
        View downwardsArrow = (View) bindings[14];
        LinearLayout firstSectionContainer = (LinearLayout) bindings[2];
        LinearLayout secondSectionContainer = (LinearLayout) bindings[6];
        LinearLayout thirdSectionContainer = (LinearLayout) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Any non-zero value marks a pending pass; bit 1 is the only one used.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it; this binding has no variable field to set.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
