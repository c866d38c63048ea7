package faq;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BindingAdapters;
import app.registry.StateHolder;

import bindings.FaqContractEntryBinding;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.Collection;

import recycler.BindableViewHolder;
import recycler.ItemClickListener;

/**
 * Lists FAQ entries, optionally followed by one contract entry with id -22 that uses its own
 * layout.
 */
public final class FaqEntryAdapter extends RecyclerView.f_2 {
    private static final int VIEW_TYPE_CONTRACTS = 2;
    private static final int VIEW_TYPE_ITEM = 1;
    public ItemClickListener<FaqEntry> clickListener;
    public boolean hasContractEntry;
    public ArrayList<FaqEntry> items = new ArrayList();
    
    public FaqEntryAdapter() {
        this.t();
    }
    
    @Override 
    public final int e() {
        return this.items.size();
    }
    
    @Override 
    public final long g(int position) {
        // The view type in h is derived from this id, so a real entry with id -22 would also get
        // the contract layout.
        return  items.get(position).getId();
    }
    
    @Override 
    public final int h(int position) {
        int viewType;
        // -22 is the id of the contract entry appended by setEntries
        if (this.g(position) == -22L)
            viewType = VIEW_TYPE_CONTRACTS;
        else 
            viewType = VIEW_TYPE_ITEM;
        return viewType;
    }
    
    @Override 
    public final void l(RecyclerView.c0_2 viewHolder, int position) {
        try {
            // A holder that is not a BindableViewHolder is left unbound rather than failing.
            BindableViewHolder holder = (BindableViewHolder)viewHolder;
            holder.bind(items.get(position), this.clickListener);
            return;
        }
        catch (ClassCastException classCastException) {
            return;
        }
    }
    
    @Override 
    public final RecyclerView.c0_2 n(RecyclerView recyclerView, int viewType) {
        // Each view type maps to its own layout. Types other than 1 and 2 throw.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.faq_list_entry_view, recyclerView, false);
            TextView textView = (TextView)BindingAdapters.findChildView(view, R.id.entryTitle);
            if (textView == null) {
                Resources resources = view.getResources();
                String resourceName = resources.getResourceName(R.id.entryTitle);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            return new FaqTitleViewHolder(new StateHolder((RelativeLayout) view, textView));
        }
        else if (viewType == VIEW_TYPE_CONTRACTS) {
            View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.faq_list_entry_contract_view, recyclerView, false);
            if (inflate != null) {
                return new FaqEntryViewHolder(new FaqContractEntryBinding((RelativeLayout) inflate));
            } else throw new NullPointerException("rootView");
        }
        else throw new IllegalArgumentException("viewType is not defined");
    }
    
    /**
     * Replaces all items. The contract entry is appended last and only if hasContractEntry is set
     * at call time, so changing the flag needs another setEntries.
     */
    public final void setEntries(Collection<FaqEntry> collection) {
        this.items.clear();
        this.items.addAll(collection);
        if (this.hasContractEntry) {
            // Id -22 with null fields marks the contract row, and h depends on exactly this id.
            this.items.add(new FaqEntry(Long.valueOf(-22L), null, null, null, false));
        }
        this.i();
    }
}
