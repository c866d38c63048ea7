package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class DigitsBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ImageView decimalDigitsView;
    public final ImageView integerDigitsView;

    /**
     * The first image is stored as the integer digits view and the second as the decimal digits
     * view.
     */
    public DigitsBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2) {
        super(0, view, obj);
        this.integerDigitsView = imageView;
        this.decimalDigitsView = imageView2;
    }
}
