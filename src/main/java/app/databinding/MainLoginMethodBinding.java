/*
 * Binds the main login-method screen: a back button, a title text, primary and secondary buttons
 * and a linkable text in a root LinearLayout. Each view gets a ClickListener with a fixed id, and
 * each listener calls back into onClick. onClick maps that id to an action on the view model set
 * through setVariable. executeBindings only attaches the listeners, when bit 2 from invalidateAll
 * is set. The view model is read only at tap time, so setting it refreshes no view.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.mainloginmethod.MainLoginMethodFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import loginmethod.ParentActionA;
import loginmethod.ParentActionB;
import loginmethod.ZuhausePlusDialogRequested;
import appsupport.AppHelpNavigator.HelpResult;
import kotlin.NoWhenBranchMatchedException;
import app.login.mainloginmethod.MainLoginMethodStateConsumer;
import app.meterreading3.BaseViewModel;

public final class MainLoginMethodBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Bit 1 records a new view model and bit 2 a full invalidation. Only bit 2 has an effect in
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ImageButton backButton;
    public final TextView titleText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinkableTextView linkText;
    /**
     * The listener ids are back 1, title 2, primary 3, secondary 4 and link 5. They are the cases
     * onClick switches on.
     */
    public final ClickListener textListener;
    public final ClickListener primaryListener;
    public final ClickListener backListener;
    public final ClickListener linkListener;
    public final ClickListener secondaryListener;

    public MainLoginMethodBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, null));
    }

    private MainLoginMethodBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        backButton = (ImageButton) bindings[1];
        backButton.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        primaryButton = (Button) bindings[3];
        primaryButton.setTag(null);
        secondaryButton = (Button) bindings[4];
        secondaryButton.setTag(null);
        linkText = (LinkableTextView) bindings[5];
        linkText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built after the views are assigned and before invalidateAll, because the first
        // executeBindings attaches them to those views.
        textListener = new ClickListener(this, 2);
        primaryListener = new ClickListener(this, 3);
        backListener = new ClickListener(this, 1);
        linkListener = new ClickListener(this, 5);
        secondaryListener = new ClickListener(this, 4);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 2 is set by invalidateAll: the click listeners are bound once
        if ((flags & 2) != 0) {
            // The true argument also makes each view clickable as its listener is set.
            ViewBindingAdapter.setOnClick(this.backButton, this.backListener, true);
            ViewBindingAdapter.setOnClick(this.titleText, this.textListener, true);
            ViewBindingAdapter.setOnClick(this.primaryButton, this.primaryListener, true);
            ViewBindingAdapter.setOnClick(this.secondaryButton, this.secondaryListener, true);
            ViewBindingAdapter.setOnClick(this.linkText, this.linkListener, true);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object field, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // 16 is the id of the view model variable
        if (16 != id) {
            return false;
        }
        // Stored without updating any view. onClick reads it when a tap arrives, so taps before a
        // model is set do nothing.
        this.viewModel = (MainLoginMethodFragmentViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int id) {
        // Id 1, the back button, is handled in the else branch below. Ids outside 1 to 5 have no
        // effect.
        if (id != 1) {
            if (id == 2) {
                MainLoginMethodFragmentViewModel viewModel = (MainLoginMethodFragmentViewModel) this.viewModel;
                // A null view model skips the help call. Any result of openHelp other than
                // HelpOpened ends in NoWhenBranchMatchedException, so the title tap relies on
                // openHelp returning HelpOpened.
                if (viewModel != null
                        && !(viewModel.navigator.openHelp() instanceof HelpResult.HelpOpened)) {
                    throw new NoWhenBranchMatchedException();
                }
            } else if (id == 3) {
                MainLoginMethodFragmentViewModel viewModel = (MainLoginMethodFragmentViewModel) this.viewModel;
                if (viewModel != null) {
                    // The primary tap starts the account check instead of posting a UI event. Its
                    // result is handed to a MainLoginMethodStateConsumer built for this view
                    // model.
                    BaseViewModel.subscribeToSingle(viewModel, viewModel.loginInteractor.checkAccount(),
                            new MainLoginMethodStateConsumer(viewModel));
                }
            } else if (id == 4) {
                MainLoginMethodFragmentViewModel viewModel = (MainLoginMethodFragmentViewModel) this.viewModel;
                if (viewModel != null) {
                    // The secondary and link taps only post UI events to the view model. What
                    // follows depends on whoever consumes those events.
                    viewModel.sendUiEvent(ParentActionB.INSTANCE);
                }
            } else if (id == 5) {
                MainLoginMethodFragmentViewModel viewModel = (MainLoginMethodFragmentViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.sendUiEvent(ZuhausePlusDialogRequested.INSTANCE);
                }
            }
        } else {
            MainLoginMethodFragmentViewModel viewModel = (MainLoginMethodFragmentViewModel) this.viewModel;
            if (viewModel != null) {
                // The back tap posts ParentActionA, and only when a view model has been set.
                viewModel.sendUiEvent(ParentActionA.INSTANCE);
            }
        }
    }
}
