/*
 * Abstract base binding that holds typed references to a title text, icon, description and two
 * buttons. Subclasses pass in the views they mapped from the layout, and callers then reach them
 * as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView icon;
    public final TextView description;
    public final Button primaryButton;
    public final Button secondaryButton;


    public ActionBaseBinding(Object bindingComponent, View root,
            TextView titleText, ImageView icon,
            TextView description, Button primaryButton, Button secondaryButton) {
        // The third argument, 0, is the local field count, so this binding registers no
        // observables of its own.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.icon = icon;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
