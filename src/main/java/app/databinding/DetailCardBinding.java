/*
 * Abstract holder for a detail card's views: two icons, an action button, five text views and a
 * nested DetailGridBinding, each handed in by a concrete subclass and kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView iconEnd;
    public final ImageView iconStart;
    public final DetailGridBinding includedBinding;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView trailingText;

    /**
     * The argument order differs from the field order, so callers must pass views by position as
     * listed here, e.g. iconStart before iconEnd and includedBinding before trailingText.
     */
    public DetailCardBinding(Object bindingComponent, View root, ImageView iconStart, ImageView iconEnd, Button actionButton, TextView titleText, TextView subtitleText, TextView detailText, TextView footerText, DetailGridBinding includedBinding, TextView trailingText) {
        // The 1 reserves one observable local field slot in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.includedBinding = includedBinding;
        this.trailingText = trailingText;
    }
}
