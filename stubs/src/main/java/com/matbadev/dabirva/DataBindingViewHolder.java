package com.matbadev.dabirva;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Dabirva's view holder (not served): holds the binding of one item layout.
 */
public class DataBindingViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public DataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindViewModel(ItemViewModel viewModel) {
        binding.setVariable(viewModel.getBindingId(), viewModel);
        binding.executePendingBindings();
    }
}
