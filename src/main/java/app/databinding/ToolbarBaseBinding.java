/*
 * Holds a final reference to a toolbar for subclasses and passes no observed local fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBaseBinding(Object _bindingComponent, View _root,
            Toolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }
}
