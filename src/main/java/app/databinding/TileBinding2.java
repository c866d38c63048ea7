/*
 * Builds a tile binding over a five-slot layout with no bound expressions. It attaches an included
 * view through ViewUtils.bind, locates an image, a shadow view and the tile text, and stores an
 * OnboardingPage2 as its view model when setVariable receives id 16. executeBindings only clears
 * the flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import views.ViewUtils;
import ui.cards.OnboardingPage2;

public final class TileBinding2 extends ViewModelBinding  {

    /**
     * Only the tile text, slot 4, is found by id; slots 0 to 3 come from layout tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.tile_two_text, 4);
    }


    public long dirtyFlags = -1;
    public TileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    private TileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        TextView tileTwoText = (TextView) bindings[4];
        Object includedView = bindings[1];
        // Slots 1 to 3 are tested for null because mapBindings leaves a slot null when it finds no
        // matching view in the inflated layout.
        if (includedView != null) {
            ViewUtils.bind((View) includedView);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object imageView = bindings[2];
        if (imageView != null) {
            ImageView image = (ImageView) imageView;
        }
        Object shadowView = bindings[3];
        if (shadowView != null) {
            View shadow = (View) shadowView;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int cangedBit, Object changedVar, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 stores the value without setting a dirty bit or requesting a rebind. A value of
        // another type throws ClassCastException, and any other id returns false.
        if (16 == variableId) {
            viewModel = (OnboardingPage2) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
