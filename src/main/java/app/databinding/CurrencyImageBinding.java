package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.CurrencyTextView;

/**
 * contentView is typed View so all three layouts fit. extraView is Object: it stays null after the
 * single-view constructor, and callers must cast it.
 */
public abstract class CurrencyImageBinding extends ViewDataBinding {
    public final View contentView;
    public Object extraView;

    public CurrencyImageBinding(Object bindingComponent, View root, ImageView contentView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
    }

    public CurrencyImageBinding(Object bindingComponent, View root, AppCompatImageView contentView,
        CurrencyTextView extraView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
        this.extraView = extraView;
    }

    public CurrencyImageBinding(Object bindingComponent, View root, LinearLayout contentView,
        LinearLayout extraView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
        this.extraView = extraView;
    }
}
