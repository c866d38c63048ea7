/*
 * Abstract binding that holds five views handed in by a subclass constructor, plus a
 * MagazineRowViewModel field, and reserves no local field slots for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import magazine2.MagazineRowViewModel;

public abstract class ContentCardBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ImageView iconView;
    public final LinearLayout footerLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    /**
     * Public and mutable; nothing in this class schedules a rebind when it changes.
     */
    public MagazineRowViewModel contentModel;

    public ContentCardBinding(Object bindingComponent, View root, ImageView iconView, TextView primaryText, TextView secondaryText, ConstraintLayout containerLayout, LinearLayout footerLayout) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.containerLayout = containerLayout;
        this.footerLayout = footerLayout;
    }
}
