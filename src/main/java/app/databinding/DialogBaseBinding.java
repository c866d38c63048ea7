/*
 * Abstract base binding for an info dialog: the subclass hands in an OK button, an image, a
 * boldable message text and a title, which are then exposed as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final Button okButton;
    public final ImageView infoImage;
    public final BoldableTextView infoMessage;
    public final TextView infoTitle;

    /**
     * The subclass passes its slots in this order (button, image, message, title), which is not
     * slot order.
     */
    public DialogBaseBinding(Object bindingComponent, View root,
            Button okButton, ImageView infoImage, BoldableTextView infoMessage,
            TextView infoTitle) {
        super(bindingComponent, root, 0);
        this.okButton = okButton;
        this.infoImage = infoImage;
        this.infoMessage = infoMessage;
        this.infoTitle = infoTitle;
    }
}
