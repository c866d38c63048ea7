/*
 * Abstract data-binding holder for the meter_reading_header_row layout. It keeps the layout's two
 * text views and the bound HeaderItem. inflate asks the data-binding runtime to build the concrete
 * binding for that layout.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.LinkableTextView;
import app.meter.items.HeaderItem;

/**
 * Base for bindings of a HeaderItem row with a linkable rowAttentionDescription and a plain titleText view; subclasses
 * implement setItem.
 */
public abstract class BaseLinkTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    /**
     * getModel returns whatever is stored here, null included, because nothing else in this class
     * assigns it.
     */
    public HeaderItem mModel;

    public final LinkableTextView rowAttentionDescription;

    public final TextView titleText;

    /**
     * Passes 0 as the local observable-field count, so this base tracks no observable fields of
     * its own.
     */
    public BaseLinkTextBinding(Object component, View view, LinkableTextView rowAttentionDescription, TextView titleText) {
        super(component, view, 0);
        this.rowAttentionDescription = rowAttentionDescription;
        this.titleText = titleText;
    }

    public abstract void setModel(HeaderItem model);

    public HeaderItem getModel() {
        return mModel;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. The default
     * DataBindingComponent is passed to the runtime.
     */
    public static BaseLinkTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseLinkTextBinding>inflateInternal(inflater, R.layout.meter_reading_header_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
