/*
 * Abstract base binding that exposes a description text, icon, title text and progress indicator
 * as final fields, assigned from views the subclass maps out of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DescriptionViewBaseBinding extends ViewDataBinding {
    public final TextView description;

    public final ImageView icon;

    public final TextView title;

    public final ImageView progressIndicator;

    /**
     * The parameter order is not the field order; each pair of ImageViews and of TextViews shares
     * a type, so a swap within a pair still compiles.
     */
    public DescriptionViewBaseBinding(View root, ImageView icon, ImageView progressIndicator, TextView description, TextView title, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.description = description;
        this.icon = icon;
        this.title = title;
        this.progressIndicator = progressIndicator;
    }

}
