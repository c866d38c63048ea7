/*
 * Holds final references to a layout's outer linear container and its content frame for
 * subclasses, and passes no observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final FrameLayout contentFrame;

    public FrameContainerBaseBinding(Object _bindingComponent, View _root,
            LinearLayout container, FrameLayout contentFrame) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.contentFrame = contentFrame;
    }
}
