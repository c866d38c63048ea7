/*
 * Binding with no variables for the welcome screen in a ConstraintLayout. It finds the headline,
 * illustration, message and primary button by id, passes the button and the message to
 * ActionBaseBinding2, and only tracks a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

public final class WelcomeScreenBinding extends ActionBaseBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        // These ids fill slots 1 to 4 of the five-slot array; slot 0 is the root layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.welcome_headline, 1);
        viewIdMap.put(R.id.illustration, 2);
        viewIdMap.put(R.id.message, 3);
        viewIdMap.put(R.id.primary_button, 4);
    }
    
    public long dirtyFlags;

    public WelcomeScreenBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, viewIdMap));
    }

    private WelcomeScreenBinding(final DataBindingComponent bindingComponent, View root,
                                 final Object[] bindings) {
        // The message view from slot 3 becomes the base class's subtitle, and the arguments go in
        // the order root, button, subtitle, component.
        super(root, (Button) bindings[4]
                , (TextView) bindings[3],bindingComponent);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
            return;
        }
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pending pass that executeBindings clears without touching any view.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object localFieldObject, int bindingLocalFieldId) {
        return false;
    }


}
