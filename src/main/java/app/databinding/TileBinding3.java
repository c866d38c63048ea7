/*
 * Binds the third onboarding tile's layout without pushing any data into its views. Construction
 * finds the tile text by id, hands an included view in slot 1 to ViewUtils.bind, tags the root
 * with this binding and calls invalidateAll(). setVariable() accepts an OnboardingPage3 under id
 * 16 but keeps nothing, so executeBindings() only clears the pending flag.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.cards.OnboardingPage3;
import de.zalnolor.zuhauseplus.R;
import views.ViewUtils;

/**
 * Binding for the third onboarding tile. It binds no values, so executeBindings() only clears the dirty flags.
 */
public final class TileBinding3 extends PlainBaseBinding {

    /**
     * Only tile_three_text is looked up by id, into slot 4; slots 0 to 3 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    /**
     * Holds 0 when idle and 2 after invalidateAll(); setVariable() never changes it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.tile_three_text, 4);
    }

    public TileBinding3(DataBindingComponent component, View view) {
        // Five slots are needed: root, the included view, two further tagged views and the tile
        // text.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, BOUND_VIEW_IDS));
    }

    private TileBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        TextView tileText = (TextView) bindings[4];
        this.dirtyFlags = -1L;
        Object includedView = bindings[1];
        // Slot 1 is passed on only when the layout produced it; a null slot is skipped.
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object image = bindings[2];
        if (image != null) {
            ImageView imageView = (ImageView) (View) image;
        }
        Object other = bindings[3];
        if (other != null) {
            View otherView = (View) other;
        }
        // Lets this binding be retrieved again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 16 is accepted; other ids return false. A value that is not an OnboardingPage3
        // fails the cast.
        if (16 != variableId) {
            return false;
        }
        OnboardingPage3 page = (OnboardingPage3) value;
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // No expression reads the page, so a pass only resets the flags.
            this.dirtyFlags = 0L;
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
            // The value 2 keeps hasPendingBindings() true until the scheduled pass clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Nothing observable is registered, so no field change marks this binding dirty.
        return false;
    }
}
