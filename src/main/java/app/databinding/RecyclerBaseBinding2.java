/*
 * Holds final references to a relative root layout and the recycler view inside it, for
 * subclasses, and observes no local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding2 extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding2(Object _bindingComponent, View _root,
            RelativeLayout rootLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
