/*
 * Base binding for the digital_display layout, holding two image views for the integer and decimal
 * digits. The static inflate method builds that layout through the data binding library with the
 * default component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DigitsBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ImageView decimalDigitsView;
    public final ImageView integerDigitsView;

    /**
     * The first image view becomes integerDigitsView and the second becomes decimalDigitsView.
     */
    public DigitsBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(obj, view, 0);
        this.integerDigitsView = imageView;
        this.decimalDigitsView = imageView2;
    }

    public static DigitsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DigitsBaseBinding>inflateInternal(inflater, R.layout.digital_display, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
