/*
 * Binds a layout with a title, a message and two buttons to a RalneRenViewModel. Whenever either
 * dirty bit is set, executeBindings copies the view model's secondArg and thirdArg into the title
 * and message. After invalidateAll it also attaches both click listeners. Clicks reach onClick
 * with flag 1 for the primary button, which sends RalneRenDefault, or flag 2 for the secondary
 * button. The secondary button opens a contract URL in an external app and posts an error message
 * when no app can take it.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.launcher.ExternalAppLauncher;
import app.launcher.IntentLauncher;
import app.launcher.LaunchResult;
import app.mapping.ExternalUrlLauncher;
import app.meterreading3.BaseViewModel;

import ralneren.RalneRenDefault;

import de.zalnolor.incontrol.application.ralneren.RalneRenViewModel;
import de.zalnolor.zuhauseplus.R;

import kotlin.NoWhenBranchMatchedException;


public final class RalneRenBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public final TextView messageText;
    public final ClickListener primaryClickListener;
    public final Button primaryButton;
    public final ClickListener secondaryClickListener;
    public final Button secondaryButton;
    public final TextView titleText;
    // Bit 0: view model changed, bit 1: static bindings need a rebind.
    public long dirtyFlags = -1L;

    public RalneRenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root LinearLayout at 0, then the title, the message, the primary button
        // and the secondary button at 1 to 4.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.messageText.setTag(null);
        this.primaryButton = (Button) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[4];
        this.secondaryButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These numbers are the flags onClick branches on: 2 for the secondary button and 1 for
        // the primary, matching the pairs attached in executeBindings.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (16 == variableId) {
            // A value of another type throws ClassCastException; setting the view model sets bit 0
            // so the next rebind refreshes both texts.
            this.viewModel = (RalneRenViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int flag) {
        // Any flag other than 1 or 2 does nothing.
        if (flag != 1) {
            if (flag == 2) {
                RalneRenViewModel viewModel = (RalneRenViewModel) this.viewModel;
                if (viewModel != null) {
                    ExternalUrlLauncher interactor = viewModel.interactor;
                    String contractNumber = viewModel.firstArg;
                    // firstArg is used as the contract number and must be set before the secondary
                    // button is clicked, or an UninitializedPropertyAccessException names
                    // contractNumber.
                    if (contractNumber == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contractNumber");
                        throw null;
                    }

                    // The URL generator builds the contract link from that number. The link is
                    // parsed into a Uri and opened through the interactor's launcher, which must
                    // be an ExternalAppLauncher or the cast throws ClassCastException.
                    Uri uri = Uri.parse(interactor.urlGenerator.contractGotoUrl(contractNumber));
                    IntentLauncher intentLauncher = interactor.intentLauncher;
                    LaunchResult result = ((ExternalAppLauncher) intentLauncher).openWebUrl(uri);
                    ExternalUrlLauncher.ExternalUrlAction action;
                    // Opened maps to Opened and NotFound maps to Idle; any other LaunchResult
                    // throws NoWhenBranchMatchedException.
                    if (Intrinsics.areEqual(result, LaunchResult.Opened.INSTANCE)) {
                        action = ExternalUrlLauncher.ExternalUrlAction.Opened.INSTANCE;
                    } else {
                        if (!Intrinsics.areEqual(result, LaunchResult.NotFound.INSTANCE)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        action = ExternalUrlLauncher.ExternalUrlAction.Idle.INSTANCE;
                    }

                    // Only Idle reaches the error, so a missing app leads to a posted message: the
                    // uri_laucher_no_suitable_app string, resolved by the view model's string
                    // resolver.
                    if (!(action instanceof ExternalUrlLauncher.ExternalUrlAction.Opened)) {
                        if (!(action instanceof ExternalUrlLauncher.ExternalUrlAction.Idle)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        viewModel.postErrorMessage(viewModel.stringResolver.getString(R.string.uri_laucher_no_suitable_app));
                    }
                }
            }
        } else {
            // The primary button sends RalneRenDefault; it is ignored while no view
            // model is set.
            BaseViewModel viewModel = (RalneRenViewModel) this.viewModel;
            if (viewModel != null) {
                viewModel.sendUiEvent(RalneRenDefault.INSTANCE);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RalneRenViewModel viewModel = (RalneRenViewModel) this.viewModel;
        String title = null;
        // Either bit triggers the text refresh. After invalidateAll the flags are 2, and 3 & 2 =
        // 2, so the texts are written even if setVariable never ran.
        long viewModelDirty = 3L & dirtyFlags;
        String message;
        // Without a view model, title and message stay null. With one, thirdArg is checked before
        // secondArg, so when both are unset the exception names message.
        if (viewModelDirty != 0L && viewModel != null) {
            message = viewModel.thirdArg;
            if (message == null) {
                Intrinsics.throwUninitializedPropertyAccessException("message");
                throw null;
            }

            title = viewModel.secondArg;
            if (title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
            }
        } else {
            message = null;
        }

        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
        }

        // Listeners are attached only after invalidateAll, since setVariable sets bit 0 alone.
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(this.primaryButton, this.primaryClickListener, true);
            ViewBindingAdapter.setOnClick(this.secondaryButton, this.secondaryClickListener, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
