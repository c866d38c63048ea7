/*
 * Abstract binding for a layout with a LinkableTextView. The constructor takes the view but keeps
 * no field for it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class LinkableTextBinding extends ViewDataBinding {
    public LinkableTextBinding(Object dataBindingComponent, View root, LinkableTextView linkableTextView) {
        super(dataBindingComponent, root, 0);
    }
}
