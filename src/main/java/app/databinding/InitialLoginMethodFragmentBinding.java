/*
 * Wires click handling for the initial login method screen. Five views each get a ClickListener
 * carrying a numeric id, and all of them call back into onClick(int). That method maps the id to
 * an action on the InitialLoginMethodFragmentViewModel held in viewModel. The listeners are
 * attached only on a full rebind (dirty bit 2), and setVariable() sets bit 1 without changing any
 * view, because onClick reads viewModel at click time. Every click is ignored while no view model
 * is set.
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

import appsupport.AppHelpNavigator;

import de.zalnolor.incontrol.application.entry.initialloginmethod.InitialLoginMethodFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import kotlin.NoWhenBranchMatchedException;

import login.LoginMethodStateHandler;
import loginmethod.BackSelected;
import loginmethod.CredentialsLoginSelected;
import loginmethod.LostCredentialsSelected;
import app.meterreading3.BaseViewModel;

/**
 * Implements ClickHandler so that each ClickListener created here reports back to this binding's
 * onClick.
 */
public final class InitialLoginMethodFragmentBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {
    public long mDirtyFlags;
    /**
     * Each field wraps an id for onClick: 51 holds 5 (secondaryButton, account check), 52 holds 1
     * (backButton, back), 53 holds 3 (primaryButton, credentials login), 54 holds 4 (linkText,
     * lost credentials), and 55 holds 2 (titleText, help).
     */
    public final ClickListener mCallback51;
    public final ClickListener mCallback52;
    public final ClickListener mCallback53;
    public final ClickListener mCallback54;
    public final ClickListener mCallback55;
    public final ImageButton backButton;
    public final TextView titleText;
    public final Button primaryButton;
    public final LinkableTextView linkText;
    public final Button secondaryButton;

    public InitialLoginMethodFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root LinearLayout at 0, then the back button, title, primary button, link
        // text and secondary button at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private InitialLoginMethodFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Every bit stays dirty until invalidateAll() below replaces the flags with the full-rebind bit.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        ImageButton imageButton = (ImageButton) bindings[1];
        this.backButton = imageButton;
        imageButton.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleText = textView;
        textView.setTag(null);
        Button button = (Button) bindings[3];
        this.primaryButton = button;
        button.setTag(null);
        LinkableTextView linkableTextView = (LinkableTextView) bindings[4];
        this.linkText = linkableTextView;
        linkableTextView.setTag(null);
        Button button2 = (Button) bindings[5];
        this.secondaryButton = button2;
        button2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback51 = new ClickListener(this, 5);
        this.mCallback53 = new ClickListener(this, 3);
        this.mCallback54 = new ClickListener(this, 4);
        this.mCallback52 = new ClickListener(this, 1);
        this.mCallback55 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 attaches the listeners. Bit 1 from setVariable() alone skips this block,
        // which is enough because the listeners look up the view model when clicked.
        if ((j & 2) != 0) {
            // The last argument, true, also marks each view as clickable.
            ViewBindingAdapter.setOnClick(this.backButton, this.mCallback52, true);
            ViewBindingAdapter.setOnClick(this.titleText, this.mCallback55, true);
            ViewBindingAdapter.setOnClick(this.primaryButton, this.mCallback53, true);
            ViewBindingAdapter.setOnClick(this.linkText, this.mCallback54, true);
            ViewBindingAdapter.setOnClick(this.secondaryButton, this.mCallback51, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings() reads.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int fieldId, Object localFieldObject, int fieldChangeFlags) {
        return false;
    }

    /**
     * Accepts only variable id 16, storing it and setting bit 1 before notifying and calling requestRebind().
     * Any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            this.viewModel = (InitialLoginMethodFragmentViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    // sourceId is the id given to each ClickListener in the constructor
    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int sourceId) {
        InitialLoginMethodFragmentViewModel viewModel;
        // Ids 1 to 5 are tested one by one. Any other id falls through and returns without effect.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        // Id 5 subscribes the view model to loginMethodSource.checkAccount(), and
                        // LoginMethodStateHandler receives the outcome.
                        if (sourceId == 5 && (viewModel = (InitialLoginMethodFragmentViewModel) this.viewModel) != null) {
                            BaseViewModel.subscribeToSingle(viewModel, viewModel.loginMethodSource.checkAccount(), new LoginMethodStateHandler(viewModel));
                            return;
                        }
                        return;
                    }
                    // Id 4 (linkText) sends LostCredentialsSelected.
                    InitialLoginMethodFragmentViewModel viewModel2 = (InitialLoginMethodFragmentViewModel) this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.sendUiEvent(LostCredentialsSelected.INSTANCE);
                        return;
                    }
                    return;
                }
                // Id 3 (primaryButton) sends CredentialsLoginSelected.
                InitialLoginMethodFragmentViewModel viewModel3 = (InitialLoginMethodFragmentViewModel) this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.sendUiEvent(CredentialsLoginSelected.INSTANCE);
                    return;
                }
                return;
            }
            // Id 2 (titleText) calls openHelp() on the login method store. A HelpOpened result
            // simply returns, and any other result throws NoWhenBranchMatchedException out of the
            // click.
            InitialLoginMethodFragmentViewModel viewModel4 = (InitialLoginMethodFragmentViewModel) this.viewModel;
            if (viewModel4 != null) {
                if (viewModel4.loginMethodStore.openHelp() instanceof AppHelpNavigator.HelpResult.HelpOpened) {
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            return;
        }
        // Id 1 (backButton) sends BackSelected.
        InitialLoginMethodFragmentViewModel viewModel5 = (InitialLoginMethodFragmentViewModel) this.viewModel;
        if (viewModel5 != null) {
            viewModel5.sendUiEvent(BackSelected.INSTANCE);
        }
    }
}
