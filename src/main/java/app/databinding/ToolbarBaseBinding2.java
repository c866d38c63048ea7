/*
 * Base binding exposing a single Toolbar, set by the constructor, with no local observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBaseBinding2(Object obj, View view, Toolbar toolbar) {
        super(obj, view, 0);
        this.toolbar = toolbar;
    }
}
