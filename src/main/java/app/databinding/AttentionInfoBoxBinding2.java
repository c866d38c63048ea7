/*
 * Abstract holder for an info box layout that keeps the container, the message text and the
 * AttentionInfoBox view as final fields for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.AttentionInfoBox;

public abstract class AttentionInfoBoxBinding2 extends ViewDataBinding {
    public static final int defaultFlag;
    public final LinearLayout container;
    public final AttentionInfoBox infoBox;
    public final TextView messageView;

    static {
        // Assigned once and never changed, so defaultFlag is always 0.
        defaultFlag = 0;
    }

    public AttentionInfoBoxBinding2(Object _bindingComponent, View _root, LinearLayout container, TextView messageView, AttentionInfoBox infoBox) {
        // 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.messageView = messageView;
        this.infoBox = infoBox;
    }
}
