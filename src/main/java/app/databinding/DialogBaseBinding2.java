/*
 * Holds final references to a dialog layout's title, message, image and its container, icon, two
 * buttons and a bottom container, set once in the constructor for subclasses. It observes no
 * fields, so ViewDataBinding gets a local field count of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding2 extends ViewDataBinding {

    public final TextView title;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView message;

    public final ImageView image;

    public final FrameLayout imageContainer;

    public final ImageView icon;

    public final FrameLayout bottomContainer;

    public DialogBaseBinding2(Object _bindingComponent, View _root,
            TextView title, Button primaryButton, Button secondaryButton, TextView message,
            ImageView image, FrameLayout imageContainer, ImageView icon,
            FrameLayout bottomContainer) {
        // The 0 is the count of observed local fields, which sizes the superclass's array of field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.message = message;
        this.image = image;
        this.imageContainer = imageContainer;
        this.icon = icon;
        this.bottomContainer = bottomContainer;
    }
}
