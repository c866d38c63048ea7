/*
 * Connects the onboarding screen's pager, pagination and login and register buttons to an
 * OnboardingFragmentViewModel in both directions. The view model's currentPage LiveData sets the
 * pager position, and currentItemListener, fed by a page-change callback, writes the position
 * back. setVariable() sets value 2, a currentPage change sets value 1 through onFieldChange(), and
 * invalidateAll() sets value 4. executeBindings() uses these values to choose which of its four
 * blocks run. Button taps return through two ClickListener instances to onClick(), which calls
 * into the view model.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.parcelable.ChartLegendStyle;
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.views.Pagination;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import app.binding.PageChangeCallbackAdapter;
import app.tracking2.TrackingEvent;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;

import com.matbadev.dabirva.Dabirva;

import java.util.Collections;
import java.util.List;

public final class OnboardingPagerBinding extends OnboardingFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Only message_view is looked up by id, into slot 5; slots 0 to 4 (root, pager, pagination and
     * the two buttons) come from the layout's binding tags.
     */
    public static final SparseIntArray BOUND_VIEW_IDS;

    public final ClickListener registerClickListener;

    public final ClickListener loginClickListener;

    /**
     * Stays detached from the pager until the first full pass builds a page-change callback around
     * it.
     */
    public InverseBindingListener currentItemListener;

    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        BOUND_VIEW_IDS = viewIds;
        viewIds.put(R.id.message_view, 5);
    }

    public OnboardingPagerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, BOUND_VIEW_IDS));
    }

    private OnboardingPagerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Pagination) bindings[2], (ViewPager2) bindings[1], (Button) bindings[3], (Button) bindings[4], (StateMessageView) bindings[5]);
        StateMessageView messageView = (StateMessageView) bindings[5];
        // Writes the pager's current item back into the view model.
        this.currentItemListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ViewPager2 viewPager = OnboardingPagerBinding.this.viewPager;
                Intrinsics.checkNotNullParameter(viewPager, "viewPager2");
                int currentItem = viewPager.getCurrentItem();
                OnboardingFragmentViewModel viewModel = OnboardingPagerBinding.this.viewModel;
                if (viewModel != null) {
                    NonNullLiveData<Integer> currentPage = viewModel.currentPage;
                    if (currentPage != null) {
                        currentPage.setValue(currentItem);
                    }
                }
            }
        };
        // invalidateAll() below overwrites this with the full-rebind value 4 alone.
        this.dirtyFlags = -1L;
        this.pagination.setTag(null);
        this.viewPager.setTag(null);
        this.loginButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.registerButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are the values onClick() switches on, so each must stay paired with
        // the button it is wired to in executeBindings().
        this.registerClickListener = new ClickListener(this, 2);
        this.loginClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (OnboardingFragmentViewModel) value;
        synchronized (this) {
            // Value 2 re-registers the LiveData observer and re-reads pages for the new view
            // model.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            OnboardingFragmentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // A login tap is tracked and the sign-in state cleared before navigating. With no view
                // model bound, the tap does nothing.
                viewModel.tracker.logEvent(TrackingEvent.INITIAL_ONBOARDING_LOGIN_TAP);
                viewModel.authRepository.reset();
                viewModel.postUiEvent(ChartLegendStyle.second);
                return;
            }
            return;
        }
        // Register taps arrive as source 2, and any other id is ignored. With no view model bound,
        // a register tap does nothing.
        if (sourceId != 2) {
            return;
        }
        OnboardingFragmentViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.onRegisterClicked();
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        List list = null;
        int currentPage;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock lets a page change that arrives during this pass set value 1
            // again and schedule another pass.
            this.dirtyFlags = 0L;
        }
        OnboardingFragmentViewModel viewModel = this.viewModel;
        // bit 0: current page changed, bit 1: view model changed, bit 2: full rebind
        long pageFlags = flags & 7;
        // Any of the three values reaches this block. For value 4 alone, 4 & 7 is nonzero, so even
        // a plain full rebind re-registers the LiveData and re-reads the page.
        if (pageFlags != 0) {
            // A new or missing view model passes a different LiveData or null, and
            // updateLiveDataRegistration() then moves the observer off the old LiveData.
            NonNullLiveData<Integer> currentPageData = viewModel != null ? viewModel.currentPage : null;
            // Local field id 0 here is the same id that onFieldChange() checks for page changes.
            updateLiveDataRegistration(0, currentPageData);
            Integer value = currentPageData != null ? currentPageData.getValue() : null;
            // A missing view model or an unset LiveData value falls back to page 0.
            currentPage = value == null ? 0 : value.intValue();
            // pages is read only when the view model changed or on a full rebind; an unset pages
            // property throws instead of showing an empty pager.
            if ((flags & 6) != 0 && viewModel != null) {
                list = viewModel.pages;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pages");
                    throw null;
                }
            }
        } else {
            currentPage = 0;
        }
        if ((4 & flags) != 0) {
            Pagination pagination = this.pagination;
            Intrinsics.checkNotNullParameter(pagination, "pagination");
            // Attaching is skipped when isBound() is true. Otherwise post() delays the lookup
            // until after this pass, when the parent can be searched for boarding_pager.
            if (!pagination.isBound()) {
                // The pager is searched under the pagination's parent; any other view type there
                // throws.
                pagination.post(() -> {
                    View consumer = ((ViewGroup) pagination.getParent()).findViewById(R.id.boarding_pager);
                    if (consumer instanceof ViewPager2) {
                        pagination.attachToViewPager2((ViewPager2) consumer);
                    } else if (consumer instanceof ViewPager) {
                        pagination.attachToViewPager((ViewPager) consumer);
                    } else {
                        throw new UnsupportedOperationException();
                    }
                });
            }
            ViewPager2 viewPager = this.viewPager;
            InverseBindingListener listener = this.currentItemListener;
            Intrinsics.checkNotNullParameter(viewPager, "viewPager2");
            Intrinsics.checkNotNullParameter(listener, "bindingListener");
            // The callback is built around currentItemListener, so pager position changes can flow
            // back into the view model's currentPage.
            PageChangeCallbackAdapter callback = new PageChangeCallbackAdapter(listener);
            viewPager.registerOnPageChangeCallback(callback);
            // Buttons are wired only on a full rebind, so taps before the first pass reach no
            // handler.
            ViewBindingAdapter.setOnClick(this.loginButton, this.loginClickListener, true);
            ViewBindingAdapter.setOnClick(this.registerButton, this.registerClickListener, true);
        }
        if ((flags & 6) != 0) {
            ViewPager2 viewPager2 = this.viewPager;
            Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
            // The adapter is created on the first pass and reused afterwards, with only its items
            // replaced; a null pages list becomes an empty list.
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            if (adapter == null) {
                Dabirva pageAdapter = new Dabirva();
                pageAdapter.setItems(list == null ? Collections.emptyList() : list);
                viewPager2.setAdapter(pageAdapter);
            } else {
                // An adapter of another type set elsewhere is rejected, not replaced.
                if (!(adapter instanceof Dabirva)) {
                    String message = "Required an instance of Dabirva but was " + adapter;
                    throw new IllegalStateException(message.toString());
                }
                ((Dabirva) adapter).setItems(list == null ? Collections.emptyList() : list);
            }
        }
        if (pageFlags != 0) {
            ViewPager2 viewPager3 = this.viewPager;
            Intrinsics.checkNotNullParameter(viewPager3, "viewPager2");
            // Skipping an equal position keeps the write-back loop finite. A new page is written
            // to currentPage, which sets value 1, and the next pass finds the pager already at
            // that position.
            if (viewPager3.getCurrentItem() != currentPage) {
                viewPager3.setCurrentItem(currentPage);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: value 4 passes all three masks (7, 6 and 4), so every block in
            // executeBindings() runs.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // Only local field 0, the currentPage LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        NonNullLiveData currentPageData = (NonNullLiveData) value;
        // fieldId 0 is the whole-value change that LiveData reports; the pass that follows
        // re-reads the value and moves the pager.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
