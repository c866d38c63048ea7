/*
 * Implements the view side for FaqPresenter. User actions go to the presenter, and the show
 * methods turn its requests into fragments added over the FAQ list with addToBackStack. Each
 * fragment is tagged and animated by the back stack depth at the moment it is added. Root entries
 * also store a breadcrumb title, which getBreadcrumbs later gathers for contact forms. Back and
 * home pop one fragment or finish the activity, and once the listener is registered in onCreate,
 * back stack changes refresh the toolbar title.
 */
package de.zalnolor.incontrol.featureapphelpcontact;

import androidx.recyclerview.widget.DividerItemDecoration;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerListBinding;

import de.zalnolor.incontrol.featureapphelpcontact.model.FaqContactCategory;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactCategoriesFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactInfoFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContentFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqListFragment;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqSendSuccessFragment;
import de.zalnolor.zuhauseplus.R;

import faq.FaqEntryAdapter;

import faqcontract.BaseFaqActivity;
import faqcontract.FaqPresenter;
import faqcontract.FaqView;
import faqcontract.ItemClickListener;
import faqcontract.ListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import drawables.FontResourceLoader;

import app.toolbar.ModalToolbarController;

import app.tracking.TrackingController;

import app.quatato.TrackingPoint;

/**
 * Shows the FAQ list and stacks fragments over it for entries, categories, contact forms and the
 * success page. V1().getBackStackEntryCount() is passed as the depth to showFragment and decides between popping and
 * finishing.
 */
public class FaqActivity extends BaseFaqActivity implements FragmentManager.OnBackStackChangedListener,
        FaqView, ItemClickListener<FaqEntry> {

    public static final int NONE = 0;

    /**
     * Filled by injection; receives resume, item selection, contact case and activity result
     * calls.
     */
    @Inject
    public FaqPresenter presenter;
    public FaqEntryAdapter adapter;
    @Inject
    public TrackingController tracker;
    public RecyclerView recyclerView;

    /**
     * Toolbar for this activity.
     */
    public Toolbar toolbar;
    /**
     * Null when the activity opens with a contact case; otherwise the "app.breakcrumbs" map or an
     * empty map, passed unchanged to the contact form fragments.
     */
    @Nullable
    public HashMap<String, String> breadcrumbs;
    /**
     * Set when any contact form or contact case opens and never cleared here, so from then on back
     * finishes the activity and the toolbar keeps the close title.
     */
    public boolean formOpen = false;
    public final ModalToolbarController toolbarTitleHelper = new ModalToolbarController(this);

    /**
     * onCreate checks only for the title flag; contactCase may be null and reaches the presenter
     * as it is.
     */
    public static void launchWithContactCase(Activity activity, String contactCase) {
        Intent intent = new Intent(activity, FaqActivity.class);
        intent.putExtra("app.contact.title", true);
        intent.putExtra("app.contact.case", contactCase);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be in place before super.onCreate and the content view inflate any
        // views.
        setTheme(R.style.AppTheme);

        super.onCreate(savedInstanceState);

        // Created in both start paths so that onResume always has an adapter to attach.
        adapter = new FaqEntryAdapter();

        RecyclerListBinding faqBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
        toolbar = faqBinding.emptyState.toolbar;
        recyclerView = faqBinding.recyclerView;

        // With a contact case only the presenter is called; the toolbar, breadcrumbs, divider,
        // click listener and back stack listener below are skipped.
        if (getIntent().hasExtra("app.contact.title")) {
            presenter.loadContactCase(getIntent().getStringExtra("app.contact.case"));
        } else {
            toolbarTitleHelper.showBackToolbar(toolbar, "");
            // Single-line toolbar title, ellipsized at the end
            TextUtils.TruncateAt truncateAt = TextUtils.TruncateAt.END;
            TextView titleView = (TextView) toolbarTitleHelper.getActivity().findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setEllipsize(truncateAt);
            }
            TextView titleLinesView = (TextView) toolbarTitleHelper.getActivity().findViewById(R.id.toolbar_title);
            if (titleLinesView != null) {
                titleLinesView.setMaxLines(1);
            }
            // Unchecked cast; a missing extra gives an empty map, so on this path breadcrumbs is
            // never null.
            breadcrumbs = getIntent().hasExtra("app.breakcrumbs") ? (HashMap<String, String>) getIntent().getSerializableExtra("app.breakcrumbs") : new HashMap<>();

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            Resources res = this.getResources();
            // The divider is optional; without the drawable the decoration keeps its default look.
            Drawable divider = FontResourceLoader.DrawableLoader.INSTANCE.load(res, R.drawable.list_divider_with_padding, this.getTheme());
            if (divider != null) {
                dividerItemDecoration.setDrawable(divider);
            }
            recyclerView.addItemDecoration(dividerItemDecoration);

            adapter.hasContractEntry = true;
            adapter.clickListener = this;

            FragmentManager manager = V1();
            // From here on, every commit and pop refreshes the toolbar title; the next line sets
            // the first title right away.
            manager.addOnBackStackChangedListener(this);
            updateToolbarTitle();
            tracker.sendQuatatoEvent(TrackingPoint.HELP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching only when the adapter differs keeps the list's adapter and state across
        // resumes instead of rebinding on each one.
        if (adapter != recyclerView.getAdapter()) {
            recyclerView.setAdapter(adapter);
        }
        presenter.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code reaches the presenter, and result code and data are dropped; the
        // web form and the dialog dismissal both report 1000.
        presenter.onActivityResult(requestCode);
    }

    // MARK: - Activity lifecycle methods

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onBackStackChanged() {
        updateToolbarTitle();
    }

    // MARK: - Interface implementations

    @Override
    public void showContactCategories(@Nullable FaqContactCategory category) {
        int currentFragmentDepth = V1().getBackStackEntryCount();
        // A given category counts as root: its id goes into the arguments and its title becomes
        // both back stack name and breadcrumb. With null, the overview title is used, no id is
        // passed and no breadcrumb is stored.
        boolean isRoot = category != null;
        Long categoryId = isRoot ? category.getId() : null;
        Fragment fragment = new FaqContactCategoriesFragment();
        Bundle bundle = new Bundle();
        if (categoryId != null) {
            bundle.putLong("FAQContactCategoryId", categoryId);
        }
        fragment.setArguments(bundle);
        showFragment(fragment,
                isRoot ? category.getTitle() : getString(R.string.feature_ahc__contact_info_categories_overview_title),
                currentFragmentDepth,
                isRoot);
    }

    @Override
    public void showContactFormForCategory(@NonNull FaqContactCategory category) {
        formOpen = true;
        int currentFragmentDepth = V1().getBackStackEntryCount();
        // Breadcrumbs are read at the depth before the form is added, so the form itself never
        // contributes one.
        ArrayList<String> categoryList = getBreadcrumbs(currentFragmentDepth);

        // The title is appended only when the category's getCategory value is non-empty.
        if (!category.getCategory().isEmpty()) {
            categoryList.add(category.getTitle());
        }
        showFragment(FaqContactFormFragment.newInstance(
                categoryList,
                breadcrumbs,
                category.isTechnical()),
                getString(R.string.feature_ahc__contact_form_title),
                currentFragmentDepth,
                false);
    }

    @Override
    public void onContactCaseSelected(String contactCase) {
        formOpen = true;
        presenter.onContactCaseSelected(contactCase);
    }

    @Override
    public void navigateBack() {
        // if no fragments in the backstack or we are on the form screen finish else pop backstack
        if (V1().getBackStackEntryCount() != NONE && !formOpen) {
            FragmentManager manager = V1();
            manager.popBackStack();
            return;
        }
        finish();
    }

    @Override
    public void showContactInfo() {
        Bundle bundle = new Bundle();
        Fragment fragment = new FaqContactInfoFragment();
        fragment.setArguments(bundle);
        showFragment(fragment,
                getString(R.string.feature_ahc__faq_contact_title),
                V1().getBackStackEntryCount(),
                false);
    }

    @Override
    public void showContactForm(@Nullable String title, boolean technical) {
        toolbarTitleHelper.showCloseToolbar(toolbar, getString(R.string.feature_ahc__contact_form_text_hint));
        // Depth 0 gives tag "0" and no enter or pop-exit animation, even when fragments are
        // already stacked.
        showFragment(
                FaqContactFormFragment.newInstance(Collections.singletonList(title), null, technical),
                "",
                0,
                false);
        formOpen = true;
    }

    @Override
    public void openWebForm(@NonNull String url, @NonNull String initMessage) {
        // The result comes back through onActivityResult with request code 1000 and goes on to the
        // presenter.
        WebFormLauncher.open(this, url, initMessage, 1000);
    }

    @Override
    public void showSendSuccess(@NonNull String userEmail) {
        int currentFragmentDepth = V1().getBackStackEntryCount();
        Bundle bundle = new Bundle();
        Fragment fragment = new FaqSendSuccessFragment();
        // The success fragment reads the address from its arguments under "email_used".
        bundle.putString("email_used", userEmail);
        fragment.setArguments(bundle);
        showFragment(fragment, getString(R.string.feature_ahc__contact_form_title), currentFragmentDepth, false);
    }

    @Override
    public void showEntries(@NonNull List<FaqEntry> entries) {
        adapter.setEntries(entries);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void showContactFormForEntry(@NonNull FaqEntry entry) {
        int currentFragmentDepth = V1().getBackStackEntryCount();
        ArrayList<String> breadcrumbList = getBreadcrumbs(currentFragmentDepth);
        if (!entry.getTitle().isEmpty()) {
            breadcrumbList.add(entry.getTitle());
        }
        showFragment(FaqContactFormFragment.newInstance(breadcrumbList, breadcrumbs, entry.isTechnical()),
                getString(R.string.feature_ahc__contact_form_title),
                currentFragmentDepth,
                false);
    }

    @NonNull
    public ArrayList<String> getBreadcrumbs(int currentFragmentDepth) {
        // The cap keeps the index inside the stack when the given depth is larger. Only root
        // transactions set a breadcrumb title, and empty titles are skipped: a stack of root
        // "Billing", a content page and root "Invoices" at depth 3 gives ["Billing", "Invoices"].
        int listSize = Math.min(currentFragmentDepth, V1().getBackStackEntryCount());
        ArrayList<String> categoryList = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            CharSequence title = V1().getBackStackEntryAt(i).getBreadCrumbTitle();
            if (title != null && title.length() > 0) {
                categoryList.add(title.toString());
            }
        }
        return categoryList;
    }

    @Override
    public void openEntry(@NonNull FaqEntry entry) {
        boolean isRoot;
        Fragment fragment;
        String title;

        // An entry with subtopics opens another list and becomes a breadcrumb under its own title;
        // a leaf opens its content under the fixed help content title and adds no breadcrumb.
        if (!entry.getSubTopics().isEmpty()) {
            isRoot = true;
            long id = entry.getId();
            fragment = new FaqListFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("FAQId", id);
            fragment.setArguments(bundle);
            title = entry.getTitle();
        } else {
            isRoot = false;
            long id = entry.getId();
            fragment = new FaqContentFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("FAQId", id);
            fragment.setArguments(bundle);
            title = getString(R.string.feature_ahc__app_help_content_title);
        }
        showFragment(fragment,
                title,
                V1().getBackStackEntryCount(),
                isRoot);
    }

    @Override
    public void onItemClicked(@Nullable ListItem item) {
        // The cast expects the adapter to report only FaqEntry items.
        FaqEntry entry = (FaqEntry) item;
        // the entry with id -22 is handled separately by the presenter
        if (entry.getId() == -22L) {
            presenter.onSpecialEntrySelected();
        } else {
            presenter.onEntrySelected(entry);
        }
    }

    // The fragments' requests (FaqScreenView)

    @Override
    public void onCategorySelected(FaqContactCategory category) {
        showContactCategories(category);
    }

    @Override
    public void openCategoryContact(FaqContactCategory category) {
        showContactFormForCategory(category);
    }

    @Override
    public void openEntryContact(FaqEntry entry) {
        showContactFormForEntry(entry);
    }

    @Override
    public void openFaqEntry(FaqEntry entry) {
        presenter.onEntrySelected(entry);
    }

    /**
     * The form has sent its request; text is the address the answer goes to. The presenter shows
     * the success page, or for a direct contact case, notes the request and tells so in a dialog.
     */
    @Override
    public void sendRequest(String text) {
        onContactCaseSelected(text);
    }

    /**
     * Closing the dialog reaches the presenter as the result of request 1000, like the web form's.
     */
    @Override
    public void showDialog(@NonNull String title, @NonNull String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> presenter.onActivityResult(1000))
                .show();
    }

    // MARK: - View methods

    public void showFragment(final Fragment fragment, String title, int currentFragmentDepth, boolean isRoot) {
        final FragmentTransaction fragmentTransaction = V1().beginTransaction();
        // The tag is the depth before adding, so the first fragment gets "0", the next "1", and so
        // on.
        fragmentTransaction.add(R.id.container, fragment, String.valueOf(currentFragmentDepth));
        // At depth 0 the enter and pop-exit animations are 0, so the first fragment appears and
        // leaves without sliding; the zoom animations always apply.
        fragmentTransaction.setCustomAnimations(currentFragmentDepth == 0 ? 0 : R.animator.slide_in,
                R.animator.zoom_out,
                R.animator.zoom_in,
                currentFragmentDepth == 0 ? 0 : R.animator.slide_out);
        // The title doubles as the back stack name, which updateToolbarTitle shows while this
        // entry is on top.
        fragmentTransaction.addToBackStack(title);
        if (isRoot) {
            fragmentTransaction.setBreadCrumbTitle(title);
        }
        // commit runs asynchronously; the back stack listener updates the title once the
        // transaction has executed.
        fragmentTransaction.commit();
    }

    public void updateToolbarTitle() {
        // An empty stack or an open form shows the close toolbar with the help title instead of a
        // back arrow.
        if (V1().getBackStackEntryCount() == NONE | formOpen) {
            toolbarTitleHelper.showCloseToolbar(toolbar, getString(R.string.feature_ahc__app_help_title));
            return;
        }
        FragmentManager manager = V1();
        int entryCount = manager.getBackStackEntryCount();
        // The top entry is the newest one, and its name is the title that was given to
        // addToBackStack.
        FragmentManager.BackStackEntry topEntry = manager.getBackStackEntryAt(entryCount > 0 ? entryCount - 1 : 0);
        toolbarTitleHelper.showBackToolbar(toolbar, topEntry.getName());
    }
}
