/*
 * Holds one number-slider value: its root layout and its text view. Both arrive already looked up,
 * so building it searches no views, and getRoot gives the layout back.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.zalnolor.incontrol.commonui.views.XXXLTextView;

/**
 * View binding of horizontal_number_slider_item_view: one value of the number slider.
 */
public final class NumberSliderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final XXXLTextView itemText;

    public NumberSliderItemBinding(@NonNull ConstraintLayout rootView, @NonNull XXXLTextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
