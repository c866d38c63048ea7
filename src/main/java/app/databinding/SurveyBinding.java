/*
 * Binds a survey layout that declares no variables. Every view is located through sViewsWithIds
 * and passed to the superclass, and the binding methods only manage the dirty flag. invalidateAll
 * sets bit 1, executeBindings clears it without touching any view, and setVariable accepts any id
 * without storing the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.commonui.views.NpsScale;
import de.zalnolor.zuhauseplus.R;

@SuppressWarnings("all")
public final class SurveyBinding extends AbstractSatisfactionScaleBinding {

    public long mDirtyFlags = -1L;
    /**
     * Maps the survey views' ids to element slots 1 to 9; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test, 1);
        sViewsWithIds.put(R.id.customer_satisfaction_question, 2);
        sViewsWithIds.put(R.id.customer_satisfaction_scale, 3);
        sViewsWithIds.put(R.id.user_comment_request, 4);
        sViewsWithIds.put(R.id.comment_input_field, 5);
        sViewsWithIds.put(R.id.net_promoter_score_question, 6);
        sViewsWithIds.put(R.id.nps_scale, 7);
        sViewsWithIds.put(R.id.primary_button, 8);
        sViewsWithIds.put(R.id.secondary_button, 9);
    }

    public SurveyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the element count: the root in slot 0 plus the nine id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SurveyBinding(DataBindingComponent bindingComponent, View root, Object[] lElements) {
        // The superclass takes the views in its own parameter order, which differs from slot
        // order, so each index must match the id placed in sViewsWithIds.
        super(bindingComponent, root, ((TextInputLayout) lElements[5]), ((TextView) lElements[2]), ((CustomerSatisfactionScale) lElements[3]), ((TextView) lElements[6]), ((NpsScale) lElements[7]), ((Button) lElements[8]), ((Button) lElements[9]), ((LinearLayout) lElements[1]), ((TextView) lElements[4]));
        var linearLayout = (LinearLayout) lElements[0];
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so setting any variable on this
        // binding reports success and changes nothing.
        return true;
    }

    @Override
    protected final void executeBindings() {
        // the layout binds no variables, so only the dirty flags are reset
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
