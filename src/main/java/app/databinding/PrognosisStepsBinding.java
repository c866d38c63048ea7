/*
 * Runs a multi-page prognosis flow. setVariable stores the view model; executeBindings watches its
 * currentScreen LiveData, moves pager and indicator to that index, and feeds the screens list into
 * a ScreenPagerAdapter it creates on first use. Swipes flow back through pageChangeListener. The
 * back button's click ends in onClick, which logs a close event for the visible screen and sends
 * Idle. In dirtyFlags, bit 1 means currentScreen changed, bit 2 a new view model and bit 4 a full
 * rebind; executeBindings reads and clears all three under the lock.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PageChangeCallbackAdapter;
import app.consumption4.ScreenPagerAdapter;
import app.meterreading3.FragmentScreen;
import app.prognosis.tips.PrognosisTipsScreen;
import app.prognosis2.PrognosisConsumptionScreen;
import app.tracking2.TrackingEvent;
import app.ui2.NonNullLiveData;
import prognosiscertainty.PrognosisCertaintyScreen;
import de.zalnolor.incontrol.application.prognosis.steps.PrognosisStepsViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.commonui.views.HorizontalPagerIndicator;
import de.zalnolor.zuhauseplus.R;
import java.util.Collections;
import injection.Idle;
import prognosis.PrognosisForecastScreen;

import java.util.List;

/**
 * Binds a ViewPager2 of prognosis screens, a page indicator and a back button to
 * PrognosisStepsViewModel. The pager position and viewModel.getCurrentScreen() are kept in step in both
 * directions.
 */
public final class PrognosisStepsBinding extends PrognosisStepsBaseBinding implements ClickListener.ClickHandler {
    /**
     * Source id 1; attached to the back button during a full rebind.
     */
    public final ClickListener callback;
    public long dirtyFlags = -1L;
    /**
     * Reads the pager's current item and writes it into currentScreen; it does nothing while the
     * view model is unset.
     */
    public InverseBindingListener pageChangeListener;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the message view is found by id; slot 0 (the root) and slots 1 to 3 (pager,
        // indicator, back button) are read directly.
        viewIdMap.put(R.id.message_view, 4);
    }

    public PrognosisStepsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PrognosisStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (StateMessageView) bindings[4], (ImageButton) bindings[3], (HorizontalPagerIndicator) bindings[2], (ViewPager2) bindings[1]);
        this.pageChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                ViewPager2 viewPager = PrognosisStepsBinding.this.pager;
                // Throws if pager is null; the message names the parameter viewPager2.
                Intrinsics.checkNotNullParameter(viewPager, "viewPager2");
                int position = viewPager.getCurrentItem();
                PrognosisStepsViewModel viewModel = PrognosisStepsBinding.this.mViewModel;
                if (viewModel != null) {
                    NonNullLiveData<Integer> currentScreen = viewModel.getCurrentScreen();
                    if (currentScreen != null) {
                        // If this change later reaches executeBindings, the pager already sits at
                        // that index, so setCurrentItem is skipped and a swipe is not replayed.
                        currentScreen.setValue(position);
                    }
                }
            }
        };
        ((ConstraintLayout) bindings[0]).setTag((String) null);
        this.backButton.setTag((String) null);
        this.pagerIndicator.setTag((String) null);
        this.pager.setTag((String) null);
        root.setTag(R.id.dataBinding, this);
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full rebind. It falls inside both the 7 and 6 masks, so
            // currentScreen and screens are read, and it also attaches the listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled: the view model is stored and bit 2 set, so both currentScreen and
        // screens are re-read on the next run. Other ids return false.
        if (16 == variableId) {
            this.mViewModel = (PrognosisStepsViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void onClick(int sourceId) {
        PrognosisStepsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            List screens = viewModel.screens;
            // An unset screens list throws instead of returning.
            if (screens == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screens");
                throw null;
            }
            // The current value of currentScreen is used as the list index, so the logged event
            // matches the page being shown.
            FragmentScreen screen = (FragmentScreen) screens.get(((Number) viewModel.getCurrentScreen().getValue()).intValue());
            if (screen instanceof PrognosisConsumptionScreen) {
                // Each of the four screen types has its own close event; any other screen type
                // logs nothing but still sends Idle.
                viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_CONSUMPTION_CLOSE_TAP);
            } else if (screen instanceof PrognosisForecastScreen) {
                viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_FORECAST_CLOSE_TAP);
            } else if (screen instanceof PrognosisCertaintyScreen) {
                viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_CERTAINTY_CLOSE_TAP);
            } else if (screen instanceof PrognosisTipsScreen) {
                viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_TIPS_CLOSE_TAP);
            }
            // Sent for every click while a view model is set, whatever the screen.
            viewModel.sendUiEvent(Idle.INSTANCE);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the currentScreen LiveData registered in executeBindings, is
        // watched; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        NonNullLiveData currentScreen = (NonNullLiveData) object;
        // fieldId 0 marks a value change; only then is bit 1 set and true returned.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PrognosisStepsViewModel viewModel = this.mViewModel;
        Activity activity = null;
        int size = 0;
        // Mask 7 covers all three bits, so any of them re-reads currentScreen and the index.
        long currentScreenFlags = 7L & dirtyFlags;
        int index;
        List screens;
        if (currentScreenFlags != 0L) {
            NonNullLiveData<Integer> currentScreen;
            if (viewModel != null) {
                currentScreen = viewModel.getCurrentScreen();
            } else {
                currentScreen = null;
            }

            // Points observation slot 0 at the current view model's LiveData, or at null when
            // there is none, so a replaced view model stops driving this binding.
            updateLiveDataRegistration(0, currentScreen);
            Integer currentValue;
            if (currentScreen != null) {
                currentValue = currentScreen.getValue();
            } else {
                currentValue = null;
            }

            if (currentValue == null) {
                // A missing view model or value falls back to page 0.
                index = 0;
            } else {
                index = currentValue;
            }

            // Mask 6 (new view model or full rebind) is the only case that reads screens. A
            // currentScreen change alone leaves screens null and size 0, and both are used only
            // under the same mask.
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    screens = viewModel.screens;
                    if (screens == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screens");
                        throw null;
                    }
                } else {
                    screens = null;
                }

                if (screens != null) {
                    size = screens.size();
                }
            } else {
                screens = null;
            }
        } else {
            index = 0;
            screens = null;
        }

        // Attached on a full rebind only; a view model or page change does not register them
        // again.
        if ((4L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setOnClick(this.backButton, this.callback, true);
            ViewPager2 viewPager2 = this.pager;
            InverseBindingListener bindingListener = this.pageChangeListener;
            Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
            Intrinsics.checkNotNullParameter(bindingListener, "bindingListener");
            // The callback adapter is built around pageChangeListener so that pager page changes
            // can reach onChange.
            PageChangeCallbackAdapter callbackAdapter = new PageChangeCallbackAdapter(bindingListener);
            viewPager2.registerOnPageChangeCallback(callbackAdapter);
        }

        if (currentScreenFlags != 0L) {
            this.pagerIndicator.setCurrentIndicatorIndex(index);
            ViewPager2 viewPager2 = this.pager;
            Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
            // Skipping an equal index avoids resetting the pager to the page it already shows, for
            // example after a swipe has written that index back.
            if (viewPager2.getCurrentItem() != index) {
                viewPager2.setCurrentItem(index);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The indicator count follows the list size; with no view model it is 0.
            this.pagerIndicator.setIndicatorsCount(size);
            ViewPager2 viewPager2 = this.pager;
            Intrinsics.checkNotNullParameter(viewPager2, "viewPager2");
            RecyclerView.Adapter adapter = viewPager2.getAdapter();
            // On first use there is no adapter, so one is built from the hosting fragment or,
            // failing that, from the activity.
            if (adapter == null) {
                View view = viewPager2;
                ScreenPagerAdapter screenAdapter;
                try {
                    // Walk up the view hierarchy to find the hosting fragment
                    Fragment fragment;
                    while (true) {
                        if (view == null) {
                            fragment = null;
                            break;
                        }

                        // The fragment container tag is checked on the pager itself and then on
                        // each parent View, until a Fragment is found or a non-View parent ends
                        // the walk.
                        Object tag = view.getTag(R.id.fragment_container_view_tag);
                        if (tag instanceof Fragment) {
                            fragment = (Fragment) tag;
                        } else {
                            fragment = null;
                        }
                        if (fragment != null) {
                            break;
                        }

                        ViewParent parent = view.getParent();
                        if (parent instanceof View) {
                            view = (View) parent;
                            continue;
                        }

                        view = null;
                    }

                    if (fragment == null) {
                        String message = "View " + viewPager2 + " does not have a Fragment set";
                        // Thrown inside the try, so it is caught below and sends the search to the
                        // activity route.
                        throw new IllegalStateException(message);
                    }
                    // The child fragment manager and lifecycle tie the page fragments to the
                    // hosting fragment.
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "fragment.childFragmentManager");
                    Lifecycle lifecycle = fragment.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.lifecycle");
                    screenAdapter = new ScreenPagerAdapter(childFragmentManager, lifecycle);
                } catch (IllegalStateException e) {
                    // Fall back to the activity hosting the pager
                    Context context = viewPager2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "viewPager2.context");
                    // Unwraps ContextWrapper layers until an Activity is reached; a non-wrapper
                    // context ends the loop with activity still null.
                    while (true) {
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                            break;
                        }
                        if (!(context instanceof ContextWrapper)) {
                            break;
                        }
                        context = ((ContextWrapper) context).getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(context, "baseContext");
                    }

                    if (!(activity instanceof FragmentActivity)) {
                        // Neither a fragment nor a FragmentActivity was found, and this error is
                        // not caught inside executeBindings.
                        throw new UnsupportedOperationException("No suitable FragmentActivity found");
                    }
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
                    Lifecycle lifecycleRegistry = fragmentActivity.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycleRegistry, "activity.lifecycle");
                    // Pages are then tied to the activity's fragment manager and lifecycle.
                    screenAdapter = new ScreenPagerAdapter(supportFragmentManager, lifecycleRegistry);
                }

                // A null list is replaced by Collections.emptyList() before it is submitted.
                screenAdapter.submitItems(screens == null ? Collections.emptyList() : screens);
                // The items are already submitted when the adapter is attached to the pager.
                viewPager2.setAdapter(screenAdapter);
            } else {
                // Any existing adapter that is not a ScreenPagerAdapter is rejected with
                // IllegalStateException instead of receiving the list.
                if (!(adapter instanceof ScreenPagerAdapter)) {
                    String name = ("Required an instance of FragmentScreenAdapter but was " + adapter).toString();
                    throw new IllegalStateException(name);
                }
                ((ScreenPagerAdapter) adapter).submitItems(screens == null ? Collections.emptyList() : screens);
            }
        }
    }
}
