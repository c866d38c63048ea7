/*
 * RecyclerView adapter for FaqEntry rows that can end with an extra contract row. setEntries
 * replaces items and, when hasContractEntry is set, appends a placeholder entry with id -22.
 * getItemViewType maps that id to the contract layout and every other id to the title layout. Ids
 * are declared stable. Rows are bound through each holder's BindableItem.bind with clickListener.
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
import statebinding.GenericStateViewBinding;

import entrybinding.FaqEntryBinding;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.Collection;

import helpcontact.BindableItem;
import helpcontact.ItemClickListener;

public final class FaqEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chosen for any item whose id is -22.
     */
    private static final int VIEW_TYPE_CONTRACTS = 2;
    private static final int VIEW_TYPE_ITEM = 1;
    public ItemClickListener<FaqEntry> clickListener;
    /**
     * Read only inside setEntries, so a change takes effect at the next setEntries call.
     */
    public boolean hasContractEntry;
    /**
     * Ends with the contract placeholder when hasContractEntry was true at the last setEntries.
     */
    public ArrayList<FaqEntry> items = new ArrayList();
    
    public FaqEntryAdapter() {
        // Stable ids need unique ids. A real entry with id -22 would also be laid out as a
        // contract row.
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
        int viewType;
        // -22 is the id of the contract entry appended by setEntries
        if (this.getItemId(position) == -22L)
            viewType = VIEW_TYPE_CONTRACTS;
        else 
            viewType = VIEW_TYPE_ITEM;
        return viewType;
    }
    
    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A holder that is not a BindableItem stays unbound, because the ClassCastException is
        // swallowed.
        try {
            BindableItem holder = (BindableItem)viewHolder;
            holder.bind(items.get(position), this.clickListener);
            return;
        }
        catch (ClassCastException classCastException) {
            return;
        }
    }
    
    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            // The title layout must contain entryTitle. If it is missing, a NullPointerException
            // naming that resource is thrown.
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.faq_list_entry_view, recyclerView, false);
            TextView textView = ViewBindings.findChildViewById(view, R.id.entryTitle);
            if (textView == null) {
                Resources resources = view.getResources();
                String resourceName = resources.getResourceName(R.id.entryTitle);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new FaqTitleViewHolder(new GenericStateViewBinding((RelativeLayout) view, textView));
        }
        else if (viewType == VIEW_TYPE_CONTRACTS) {
            // The contract layout needs no child lookup: only its root, cast to RelativeLayout, is
            // wrapped.
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.faq_list_entry_contract_view, recyclerView, false);
            if (inflate != null) {
                return new FaqEntryViewHolder(new FaqEntryBinding((RelativeLayout) inflate));
            } else throw new NullPointerException("rootView");
        }
        else throw new IllegalArgumentException("viewType is not defined");
    }
    
    public final void setEntries(Collection<FaqEntry> collection) {
        // Cleared before the copy, so a null collection makes addAll throw and leaves items empty.
        this.items.clear();
        this.items.addAll(collection);
        if (this.hasContractEntry) {
            // Placeholder with id -22 and every other field null or false. For example, three
            // entries with the flag set give four items, and the last uses view type 2.
            this.items.add(new FaqEntry(Long.valueOf(-22L), null, null, null, false));
        }
        // Refreshes the whole list, with no per-item change events.
        this.notifyDataSetChanged();
    }
}
