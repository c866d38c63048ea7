/*
 * Holds a title, a description and primary and secondary buttons as public fields, each set once
 * in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    public final Button dialogPrimaryButton;
    public final TextView title;
    public final Button dialogSecondaryButton;
    public final TextView description;

    /**
     * Arguments run description, primary button, secondary button, title, so the title comes last
     * although it is declared second.
     */
    public ButtonPairBaseBinding(Object obj, View view, TextView textView, Button button, Button button2, TextView textView2) {
        super(obj, view, 0);
        this.description = textView;
        this.dialogPrimaryButton = button;
        this.dialogSecondaryButton = button2;
        this.title = textView2;
    }
}
