/*
 * Abstract base binding that exposes a RecyclerView as listView. Its static inflate builds a
 * binding through ViewDataBinding.inflateInternal with the default binding component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView listView) {
        super(bindingComponent, root, 0);
        this.listView = listView;
    }

    public final RecyclerView listView;

    public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // the layout parameters.
        return ViewDataBinding.<RecyclerBaseBinding>inflateInternal(inflater, R.layout.horizontal_number_slider, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
