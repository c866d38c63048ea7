/*
 * Abstract base holding two view references, primaryView and secondaryView, together with an
 * optional infoBox and viewModel for the layouts that subclasses bind. Each constructor picks
 * which widgets fill those slots and how many observable local fields the base ViewDataBinding
 * reserves.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final View primaryView;

    public final View secondaryView;

    /**
     * Set only by the constructor that takes an AttentionInfoBox; the other two constructors leave
     * it null.
     */
    public Object infoBox;

    /**
     * The view model the subclass accepts in setVariable; its type depends on the layout.
     */
    public Object viewModel;

    public ButtonTextBinding(View view, Button button, TextView textView, Object obj) {
        // Reserves one local field slot for observing data; the other two constructors reserve
        // none.
        super(obj, view, 1);
        this.primaryView = button;
        this.secondaryView = textView;
    }

    public ButtonTextBinding(View view, Button button, LinearLayout linearLayout, AttentionInfoBox attentionInfoBox, Object obj) {
        super(obj, view, 0);
        this.primaryView = button;
        // Here secondaryView is a LinearLayout, not a TextView, so callers must not assume a
        // single widget type.
        this.secondaryView = linearLayout;
        this.infoBox = attentionInfoBox;
    }

    public ButtonTextBinding(View view, ImageView imageView, TextView textView, Object obj) {
        super(obj, view, 0);
        this.primaryView = imageView;
        this.secondaryView = textView;
    }
}
