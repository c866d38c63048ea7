/*
 * Binds an onboarding tile layout whose slots mapBindings fills: the ConstraintLayout root in 0,
 * an included view in 1, an image in 2, a divider in 3, and the tile_four_text view, found by id,
 * in 4. Setting variable 16 stores the model in the inherited viewModel field without marking
 * anything dirty or scheduling a rebind. executeBindings writes nothing to the views, so the model
 * is only held for other code to read.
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
import ui.cards.OnboardingPage4;

public final class TileBindingImpl extends ViewModelBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    @Override
    public final boolean setVariable(int variable, Object value) {
        boolean result = false;
        if(16 == variable) {
           this.viewModel = (OnboardingPage4) value;
           result = true;
        }

        return result;
    }

    static {
        // Only the text is mapped by id; slots 1 to 3 come from binding tags and can be null,
        // which is why the constructor checks each one.
        viewIds.put(R.id.tile_four_text, 4);
    }

    public TileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    // The views are mapped before the superclass constructor runs.
    private TileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(bindingComponent, root, 0);
        TextView tileFourText = (TextView) allViews[4];
        Object includedView = allViews[1];
        if(includedView != null) {
           ViewUtils.bind((View) includedView);
        }

        ((ConstraintLayout) allViews[0]).setTag(null);
        Object image = allViews[2];
        if(image != null) {
           ImageView imageView = (ImageView) (View) image;
        }

        Object divider = allViews[3];
        if(divider != null) {
           View dividerView = (View) divider;
        }

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           // No code tests bit 2; it only keeps hasPendingBindings true until the first
           // executeBindings clears it.
           this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        return false;
    }
}
