package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * listView is final and is assigned only here, even though it is declared below the
     * constructor.
     */
    public RecyclerBaseBinding(Object bindingComponent, View root, RecyclerView listView) {
        super(0, root, bindingComponent);
        this.listView = listView;
    }

    public final RecyclerView listView;
}
