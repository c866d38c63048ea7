package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Binds a single LinearLayout root with no variables and no child views.
 */
public final class ContainerBinding extends ViewOnlyBinding {
    public long dirtyFlags = -1L;

    public ContainerBinding(androidx.databinding.f_2 bindingComponent, View root) {
        // With count 1 and no id map, only slot 0, the root, is filled.
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the super constructor runs.
    private ContainerBinding(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        final LinearLayout container1 = (LinearLayout) bindings[0];
        container1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        w();
    }

    @Override
    public void q() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean u() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 keeps u() true until q() clears it, and q() binds nothing.
     */
    public void w() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        B();
    }

    public boolean z(Object localFieldObj, int localFieldId, int fieldId) {
        return false;
    }

    public boolean E(int variableId, Object variable) {
        return true;
    }
}
