package com.matbadev.dabirva;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Dabirva's RecyclerView adapter (not served): shows each item with the layout it
 * names, bound through data binding. A new list replaces the old one as a whole.
 */
public class Dabirva extends RecyclerView.Adapter<DataBindingViewHolder> {
    private List<ItemViewModel> items = Collections.emptyList();

    public List<ItemViewModel> getItems() {
        return items;
    }

    public void setItems(List<? extends ItemViewModel> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public DataBindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder holder, int position) {
        holder.bindViewModel(items.get(position));
    }
}
