/*
 * RecyclerView adapter that shows FaqContactCategory items as title rows. Callers fill the public
 * items list directly. Item ids come from each category's getId and are declared stable. Every row
 * uses view type 1. Binding is handed to the holder's BindableItem.bind together with the current
 * clickListener.
 */
package faq;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import textbinding.StandardTextItemBinding;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;

import helpcontact.BindableItem;
import helpcontact.ItemClickListener;

public final class FaqCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not set here. Whatever value it holds when a row is bound is passed to that row's holder,
     * null included.
     */
    public ItemClickListener<FaqContactCategory> clickListener;
    /**
     * Callers change this list directly. Nothing in this class issues a notify call, so the caller
     * must notify after a change.
     */
    public ArrayList<FaqContactCategory> items = new ArrayList();
    
    public FaqCategoryAdapter() {
        // Stable ids make RecyclerView match rows by getItemId, so category ids must be unique.
        this.setHasStableIds(true);
    }
    
    @Override 
    public final int getItemCount() {
        return this.items.size();
    }
    
    @Override 
    public final long getItemId(int position) {
        // A position outside items throws IndexOutOfBoundsException from ArrayList.get.
        return  items.get(position).getId();
    }
    
    @Override 
    public final int getItemViewType(int position) {
        // The only view type, matching the single branch that onCreateViewHolder accepts.
        return 1;
    }
    
    /**
     * A holder that is not a BindableItem is left unbound rather than failing.
     */
    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            BindableItem holder = (BindableItem)viewHolder;
            holder.bind(items.get(position), clickListener);
            return;
        }
        catch (ClassCastException exception) {
            return;
        }
    }
    
    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        if (viewType == 1) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches the row view
            // itself.
            View rootView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.faq_content_category_view, recyclerView, false) ;
            // The layout must contain entryTitle. If it is missing, a NullPointerException naming
            // that resource is thrown.
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.entryTitle);
            if (textView == null) {
                Resources resources = rootView.getResources();
                String resourceName = resources.getResourceName(R.id.entryTitle);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root is cast to RelativeLayout, so the layout's root must be one.
            return new FaqTitleViewHolder(new StandardTextItemBinding((RelativeLayout)rootView, textView));
        }
        // Any view type other than 1 is rejected.
        throw new IllegalArgumentException("viewType is not defined");
    }
}
