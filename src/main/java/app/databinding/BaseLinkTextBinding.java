package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import app.meter.items.HeaderItem;

/**
 * Base for bindings of a HeaderItem row with a linkable name and a plain text view; subclasses
 * implement setItem.
 */
public abstract class BaseLinkTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public HeaderItem item;

    public final LinkableTextView name;

    public final TextView text;

    public BaseLinkTextBinding(Object component, View view, LinkableTextView name, TextView text) {
        super(0, view, component);
        this.name = name;
        this.text = text;
    }

    public abstract void setItem(HeaderItem item);
}
