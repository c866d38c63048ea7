/*
 * Abstract binding holder for a detail layout with a title, value text, units, caption, update
 * text, an icon image and a GridLayout. It only stores the view references given by a concrete
 * subclass and tracks no observable fields. The constructor's parameter order differs from the
 * field order, so callers must pass the views in the order the parameters declare.
 */
package app.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailGridBinding extends ViewDataBinding {
    public final TextView caption;
    public final GridLayout gridLayout;
    public final ImageView iconImage;
    public final TextView text;
    public final TextView title;
    public final TextView units;
    public final TextView update;

    public DetailGridBinding(Object component, View view, TextView title, TextView text, TextView units, TextView caption, ImageView iconImage, TextView update, GridLayout gridLayout) {
        super(component, view, 0);
        this.title = title;
        this.text = text;
        this.units = units;
        this.caption = caption;
        this.iconImage = iconImage;
        this.update = update;
        this.gridLayout = gridLayout;
    }
}
