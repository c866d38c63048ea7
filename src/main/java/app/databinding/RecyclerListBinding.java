/*
 * Abstract binding that keeps a root LinearLayout, a RecyclerView and an included
 * ToolbarBaseBinding named emptyState.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final ToolbarBaseBinding emptyState;
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    public RecyclerListBinding(Object obj, View view, LinearLayout linearLayout, RecyclerView recyclerView, ToolbarBaseBinding toolbarBaseBinding) {
        // The count of 1 reserves one observed local field, alongside the single included binding.
        super(obj, view, 1);
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.emptyState = toolbarBaseBinding;
    }
}
