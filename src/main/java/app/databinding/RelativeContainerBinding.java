/*
 * Abstract binding that exposes a root LinearLayout and an inner RelativeLayout handed in by a
 * subclass constructor, with no local field slots reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RelativeLayout contentLayout;

    public RelativeContainerBinding(Object bindingComponent, View root, LinearLayout rootLayout, RelativeLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }
}
