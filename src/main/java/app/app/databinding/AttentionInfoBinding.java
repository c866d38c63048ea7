/*
 * Gives typed access to the views of an inflated tile layout. A concrete subclass passes each view
 * into the constructor, which keeps them in final fields and hands the root view to
 * ViewDataBinding. The static inflate method builds the matching binding through the data-binding
 * runtime.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;

public abstract class AttentionInfoBinding extends ViewDataBinding
{
    /**
     * This value is passed as the superclass's third constructor argument, which ViewDataBinding
     * treats as the count of observed local fields, so 0 means this binding observes none.
     */
    public static final int LAYOUT_ID;

    public final TextView messageText;

    public final LinearLayout container;

    public final ImageView icon;

    public final AttentionInfoBox infoBox;

    public final Button actionButton;

    static
    {
        LAYOUT_ID = 0;
    }

    public AttentionInfoBinding(View root, Button actionButton, ImageView icon,
            LinearLayout container, TextView messageText, AttentionInfoBox infoBox,
            Object bindingComponent)
    {
        super(bindingComponent, root, LAYOUT_ID);
        this.messageText = messageText;
        this.container = container;
        this.icon = icon;
        this.infoBox = infoBox;
        this.actionButton = actionButton;
    }

    /**
     * Inflates R.layout.common_tile with the default DataBindingComponent. When attachToRoot is
     * false, root only supplies layout parameters and the caller adds the view itself.
     */
    public static AttentionInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AttentionInfoBinding>inflateInternal(inflater, R.layout.common_tile, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
