/*
 * Abstract binding holding a body and a headline text view, both passed in by a subclass and kept
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FaqEntryBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final TextView headlineText;

    public FaqEntryBinding(Object dataBindingComponent, View root, TextView textView, TextView textView2) {
        super(dataBindingComponent, root, 0);
        this.bodyText = textView;
        this.headlineText = textView2;
    }
}
