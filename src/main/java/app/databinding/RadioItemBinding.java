package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;

/**
 * Base class for a radio row with a container, icon, radio button and boldable title, all supplied
 * by a subclass.
 */
public abstract class RadioItemBinding extends ViewDataBinding {

    public static final int NO_OFFSET;

    @NonNull
    public final ConstraintLayout container;

    public final ImageView icon;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final BoldableTextView titleText;

    static {
        NO_OFFSET = 0;
    }

    public RadioItemBinding(Object object, View root, BoldableTextView titleText, ImageView icon, ConstraintLayout container, RadioButton radioButton) {
        super(0, root, object);
        this.titleText = titleText;
        this.icon = icon;
        this.container = container;
        this.radioButton = radioButton;
    }


}
