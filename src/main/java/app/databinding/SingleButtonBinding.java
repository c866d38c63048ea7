/*
 * Abstract binding for a layout with one confirm button. The static inflate method inflates the
 * layout through inflateInternal with the default DataBindingComponent. When attachToRoot is true
 * the inflated view is added to root, and otherwise root only supplies layout parameters.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;
    public final Button confirmButton;

    public SingleButtonBinding(Object obj, View view, Button confirmButton) {
        super(obj, view, 0);
        this.confirmButton = confirmButton;
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SingleButtonBinding>inflateInternal(inflater, R.layout.dialog_enbw_portal_mek, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
