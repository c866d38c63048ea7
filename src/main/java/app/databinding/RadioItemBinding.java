/*
 * Abstract binding base for a selectable option row with a title, an icon, an option box and a
 * radio button; inflate builds one from the meter-type option layout.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;

public abstract class RadioItemBinding extends ViewDataBinding {

    public static final int NO_OFFSET;

    @NonNull
    public final ConstraintLayout optionBox;

    public final ImageView icon;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final BoldableTextView titleText;

    static {
        NO_OFFSET = 0;
    }

    /**
     * Zero observable field slots are reserved; the four views are stored as passed in.
     */
    public RadioItemBinding(Object object, View root, BoldableTextView titleText, ImageView icon, ConstraintLayout optionBox, RadioButton radioButton) {
        super(object, root, 0);
        this.titleText = titleText;
        this.icon = icon;
        this.optionBox = optionBox;
        this.radioButton = radioButton;
    }

    /**
     * Inflates into the given parent, attaching only when attachToRoot is true, and uses the
     * default binding component.
     */
    public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<RadioItemBinding>inflateInternal(inflater, R.layout.meter_type_option_box, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
