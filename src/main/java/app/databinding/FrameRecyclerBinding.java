/*
 * Abstract binding that exposes the frame container and the recycler view of one inflated layout;
 * the zero given to the base constructor means it observes no fields itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final RecyclerView recyclerView;

    public FrameRecyclerBinding(Object bindingComponent, View view, FrameLayout frameContainer2, RecyclerView recyclerView2) {
        super(bindingComponent, view, 0);
        this.frameContainer = frameContainer2;
        this.recyclerView = recyclerView2;
    }
}
