/*
 * Abstract binding that keeps an AttentionInfoBox and its primary and secondary buttons, as passed
 * to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;

public abstract class AttentionBoxBinding extends ViewDataBinding {
    public final AttentionInfoBox attentionInfoBox;
    public final Button primaryButton;
    public final Button secondaryButton;

    public AttentionBoxBinding(Object obj, View view, Button button, AttentionInfoBox attentionInfoBox, Button button2) {
        // The 0 means this binding observes no local fields.
        super(obj, view, 0);
        this.primaryButton = button;
        this.attentionInfoBox = attentionInfoBox;
        this.secondaryButton = button2;
    }
}
