/*
 * Abstract binding base for layouts whose main view differs: a plain image, an app-compat image
 * with a currency text, or two linear layouts. Each constructor stores the first view in
 * contentView and any second view in extraView, which is typed Object so all three variants fit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;

public abstract class CurrencyImageBinding extends ViewDataBinding {
    public final View contentView;
    /**
     * Stays null when the single-view constructor is used.
     */
    public Object extraView;

    /**
     * The view model the subclass accepts in setVariable; only the welcome layout declares one.
     */
    public Object viewModel;

    public CurrencyImageBinding(Object bindingComponent, View root, ImageView contentView) {
        // No observable fields are registered by this base, hence the 0.
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }

    public CurrencyImageBinding(Object bindingComponent, View root, AppCompatImageView contentView,
        CurrencyTextView extraView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public CurrencyImageBinding(Object bindingComponent, View root, LinearLayout contentView,
        LinearLayout extraView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
        this.extraView = extraView;
    }
}
