/*
 * Abstract binding that holds a message text and an action button; the 0 passed to the parent
 * means it observes no LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
    public final TextView messageText;
    public final Button actionButton;

    public TextButtonBinding(final Object o, final View view, final TextView textView, final Button actionButton) {
        super(o, view, 0);
        this.messageText = textView;
        this.actionButton = actionButton;
    }
}
