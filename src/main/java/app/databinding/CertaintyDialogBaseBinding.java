/*
 * Base binding for the dialog_forecast_certainty layout, exposing two text views, a close image
 * button and primary and secondary buttons as public fields. The static inflate method builds that
 * layout through the data binding library with its default component. CertaintyDialogBinding
 * extends this class and supplies the views.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CertaintyDialogBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final TextView bodyText;
    public final ImageButton certaintyClose;
    public final Button certaintyPrimary;
    public final Button certaintySecondary;
    public final TextView titleText;

    /**
     * The first text view becomes titleText and the second becomes bodyText.
     * CertaintyDialogBinding passes the views with ids certainty_body1 and certainty_body2, in
     * that order.
     */
    public CertaintyDialogBaseBinding(Object obj, View view, TextView textView, TextView textView2, ImageButton imageButton, Button button, Button button2) {
        super(obj, view, 0);
        this.titleText = textView;
        this.bodyText = textView2;
        this.certaintyClose = imageButton;
        this.certaintyPrimary = button;
        this.certaintySecondary = button2;
    }

    public static CertaintyDialogBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CertaintyDialogBaseBinding>inflateInternal(inflater, R.layout.dialog_forecast_certainty, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
