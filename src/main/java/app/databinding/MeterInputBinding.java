/*
 * Abstract binding for a meter input field with one icon on each side. The constructor registers
 * no observed fields and keeps the MeterEditText and both ImageViews as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.MeterEditText;

public abstract class MeterInputBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final MeterEditText meterInput;
    public final ImageView startIcon;
    public final ImageView endIcon;

    public MeterInputBinding(Object obj, View view, MeterEditText meterEditText, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.meterInput = meterEditText;
        this.startIcon = imageView;
        this.endIcon = imageView2;
    }
}
