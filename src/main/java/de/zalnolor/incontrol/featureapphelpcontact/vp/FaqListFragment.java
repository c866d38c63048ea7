/*
 * Shows a divider-separated list of FAQ entries and passes a tapped entry through the injected
 * presenter to the host screen. The adapter is built once in onCreate with this fragment as its
 * click listener, and onCreateView configures the recycler view. onViewCreated attaches the
 * adapter and requests entries for the id in the arguments. The presenter replies with showFaqs
 * and onFaqSelected, and the latter opens the entry through the host captured in onAttach.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.zuhauseplus.R;

import resources.FontResourceLoader;

import java.util.List;

import javax.inject.Inject;

import app.databinding.RecyclerBaseBinding2;

import contract.FaqListPresenter;
import contract.FaqListView;
import contract.FaqScreenView;
import contract.ItemSelectionListener;
import contract.SelectableItem;

import faq.FaqEntryAdapter;

public class FaqListFragment extends Hilt_FaqListFragment implements FaqListView, ItemSelectionListener<FaqEntry> {

    public RecyclerBaseBinding2 binding;

    public FaqScreenView listener;

    @Inject
    public FaqListPresenter presenter;

    public FaqEntryAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FaqScreenView) {
            // The listener stays null for a host that is not a FaqScreenView, and onFaqSelected
            // depends on it.
            listener = (FaqScreenView) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept per fragment instance, so loaded entries survive view recreation; its
        // hasContractEntry flag is set off before any data arrives.
        adapter = new FaqEntryAdapter();
        adapter.hasContractEntry = false;
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_list, container, false, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);

        // Needs a non-null container, because the divider is themed from the container's context.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL);
        int divider = R.drawable.list_divider_with_padding;
        ThreadLocal<TypedValue> typedValue = FontResourceLoader.tempTypedValue;
        Drawable myDrawable = FontResourceLoader.Drawables.getDrawable(getResources(), divider, container.getContext().getTheme());
        // When the drawable is missing, the decoration's default divider stays in place.
        if (myDrawable != null) {
            dividerItemDecoration.setDrawable(myDrawable);
        }

        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setAdapter(adapter);

        // Without arguments nothing is requested and the list stays empty; a missing "FAQId" key
        // is read as 0.
        if (getArguments() != null) {
            presenter.loadFaqs(getArguments().getLong("FAQId"));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showFaqs(List<FaqEntry> entries) {
        adapter.setEntries(entries);
    }

    @Override
    public void onFaqSelected(FaqEntry entry) {
        listener.openFaqEntry(entry);
    }

    @Override
    public void onItemClick(SelectableItem item) {
        // The cast holds because the adapter is filled only through showFaqs with FaqEntry items.
        FaqEntry entry = (FaqEntry) item;
        presenter.selectFaq(entry);
    }
}
