/*
 * Base binding holding an action button, an icon, a headline and body text as public fields, plus
 * a public viewModel field that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.welvavio.result.WelvaVioResultViewModel;

public abstract class WelvaVioResultBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView bodyText;
    public final ImageView iconView;
    public final TextView headlineText;
    public WelvaVioResultViewModel viewModel;

    /**
     * Arguments run button, icon, headline, body, with the binding component last. The first text
     * view becomes headlineText.
     */
    public WelvaVioResultBaseBinding(View view, Button button, ImageView imageView, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.headlineText = textView;
        this.iconView = imageView;
        this.bodyText = textView2;
        this.actionButton = button;
    }
}
