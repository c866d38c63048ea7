/*
 * Abstract binding that only keeps a Toolbar view; it registers no observed fields and binds
 * nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding2(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 0);
        this.toolbar = toolbar;
    }
}
