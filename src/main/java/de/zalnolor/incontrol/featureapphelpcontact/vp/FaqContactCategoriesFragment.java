/*
 * Shows a vertical, divider-separated list of FAQ contact categories and routes taps through the
 * injected presenter to the hosting screen. The adapter is built once in onCreate with this
 * fragment as its click listener. onCreateView sets up the recycler view, and onViewCreated
 * attaches the adapter and asks the presenter to load categories, optionally scoped by a category
 * id from the arguments. The presenter answers through showCategories, onCategorySelected and
 * onCategoryOpened, and the last two forward to the host activity captured in onAttach.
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

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.zuhauseplus.R;

import resources.FontResourceLoader;

import java.util.List;

import javax.inject.Inject;

import app.databinding.FrameRecyclerBinding;

import contract.FaqContactCategoriesPresenter;
import contract.FaqContactCategoriesView;
import contract.FaqScreenView;
import contract.ItemSelectionListener;
import contract.SelectableItem;

import faq.FaqCategoryAdapter;

public class FaqContactCategoriesFragment extends Hilt_FaqContactCategoriesFragment implements FaqContactCategoriesView, ItemSelectionListener<FaqContactCategory> {

    @Inject
    public FaqContactCategoriesPresenter presenter;

    public FrameRecyclerBinding binding;

    public FaqCategoryAdapter adapter;
    public FaqScreenView listener;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host is not a FaqScreenView, so the two forwarding
        // callbacks at the end of this class require such a host.
        if (context instanceof FaqScreenView) {
            listener = (FaqScreenView) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created per fragment instance rather than per view, so it and its items
        // outlive a destroyed view and are reattached in onViewCreated.
        adapter = new FaqCategoryAdapter();
        adapter.clickListener = this;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_contact_categories, container, false, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.recyclerView.setLayoutManager(layoutManager);

        // Uses the container's context, so this fragment must be inflated into a non-null parent.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.getContext(), DividerItemDecoration.VERTICAL);
        int divider = R.drawable.list_divider_with_padding;
        ThreadLocal<TypedValue> typedValue = FontResourceLoader.tempTypedValue;
        Drawable myDrawable = FontResourceLoader.Drawables.getDrawable(getResources(), divider, container.getContext().getTheme());
        // When the drawable cannot be loaded, the decoration keeps its default divider.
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

        // The id is passed only when the key is present; otherwise the presenter receives null
        // rather than a default of 0.
        if (getArguments() != null && getArguments().containsKey("FAQContactCategoryId")) {
            presenter.loadCategories(getArguments().getLong("FAQContactCategoryId"));
        } else {
            presenter.loadCategories(null);
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(SelectableItem item) {
        // The cast holds because showCategories fills the adapter only with FaqContactCategory
        // items.
        FaqContactCategory category = (FaqContactCategory) item;
        presenter.selectCategory(category);
    }

    @Override
    public void showCategories(List<FaqContactCategory> categories) {
        // Replaces the whole list and redraws every row; an empty list clears the screen.
        adapter.items.clear();
        adapter.items.addAll(categories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCategorySelected(FaqContactCategory category) {
        // Forwards the presenter's selection to the host as a request to open the contact screen
        // for that category.
        listener.openCategoryContact(category);
    }

    @Override
    public void onCategoryOpened(FaqContactCategory category) {
        // Forwards the opened category to the host's onCategorySelected.
        listener.onCategorySelected(category);
    }
}
