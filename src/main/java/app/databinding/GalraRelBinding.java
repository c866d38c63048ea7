/*
 * Turns taps on an image button, a text view and two buttons into view model actions: a logout
 * dialog, opening help, dismissing, and opening an award link. Each ClickListener carries a source
 * id that routes to onClick(), which casts the current view model and does nothing when it is
 * null. Most tap paths log a tracking event before acting. hasPendingBindings() reports true from
 * any setVariable() or invalidateAll() until the next executeBindings() clears the flags.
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

import app.galrarel.screen.GalraRelDismiss;
import app.galrarel.screen.GalraRelShowLogoutDialog;
import appsupport.AppHelpNavigator;
import de.zalnolor.incontrol.application.entry.galrarel.GalraRelFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import externallink.AwardLinkChecker;
import app.tracking2.TrackingEvent;

import kotlin.NoWhenBranchMatchedException;

/**
 * Wires four click targets to the view model. Dirty bit 1 is the view model and bit 2 is set by
 * invalidateAll(). Only bit 2 sets listeners, because callbacks read the view model when clicked.
 */
public final class GalraRelBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public final ImageButton mboundView1;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final Button mboundView4;
    /**
     * Callback numbers and source ids differ: 23 is id 1 on mboundView1, 26 is id 2 on
     * mboundView2, 25 is id 3 on mboundView3, and 24 is id 4 on mboundView4, as wired in
     * executeBindings().
     */
    public final ClickListener mCallback24;
    public final ClickListener mCallback26;
    public final ClickListener mCallback25;
    public final ClickListener mCallback23;
    public long dirtyFlags;

    public GalraRelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // The bound views are mapped before the superclass constructor runs.
    private GalraRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Overwritten by invalidateAll() at the end of the constructor, so only bit 2 is pending
        // after construction.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each ClickListener passes its source id back to onClick() on this handler.
        this.mCallback24 = new ClickListener(this, 4);
        this.mCallback26 = new ClickListener(this, 2);
        this.mCallback25 = new ClickListener(this, 3);
        this.mCallback23 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (GalraRelFragmentViewModel) variable;
        synchronized (this) {
            // This bit alone rebinds nothing, since executeBindings() acts only on bit 2.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                // Source 1, the image button: logs the logout tap, then asks the UI to show a
                // logout dialog.
                GalraRelFragmentViewModel viewModel2 = (GalraRelFragmentViewModel) this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.getTracker().logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_EMPTY_LOGOUT_TAP);
                    viewModel2.sendUiEvent(new GalraRelShowLogoutDialog());
                }
                return;
            case 2:
                // Source 2, the text view: no tracking event is logged; only the type of the help
                // result is checked.
                GalraRelFragmentViewModel viewModel3 = (GalraRelFragmentViewModel) this.viewModel;
                // Any help result other than the expected one is an unmatched branch.
                if (viewModel3 != null
                        && !(viewModel3.getNavigator().openHelp() instanceof AppHelpNavigator.HelpResult.HelpOpened)) {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            case 3:
                // Source 3: logs the connect-contract tap, then sends the dismiss event.
                GalraRelFragmentViewModel viewModel4 = (GalraRelFragmentViewModel) this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.getTracker().logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_EMPTY_CONNECT_CONTRACT_TAP);
                    viewModel4.sendUiEvent(GalraRelDismiss.INSTANCE);
                }
                return;
            case 4:
                GalraRelFragmentViewModel viewModel5 = (GalraRelFragmentViewModel) this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.getTracker().logEvent(TrackingEvent.ACCOUNTSETUP_PRIVATE_EMPTY_DISCOVER_PRODUCTS_TAP);
                    AwardLinkChecker.LinkResult linkResultResult = viewModel5.getAccountSetupStore().openAwardLink();
                    // Success needs no further step; Failure posts the localized no-suitable-app
                    // message as an error; any other result type throws.
                    if (!(linkResultResult instanceof AwardLinkChecker.LinkResult.Success)) {
                        if (!(linkResultResult instanceof AwardLinkChecker.LinkResult.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        viewModel5.postErrorMessage(viewModel5.getStringResolver().getString(R.string.uri_laucher_no_suitable_app));
                    }
                }
                return;
            default:
                // Unknown source ids are ignored.
                return;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after setVariable() alone the flags are 1, and 1 & 2 is 0, so no listener is
        // touched.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback23, true);
            // The text view gets a listener too; the true argument also marks it clickable.
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback26, true);
            ViewBindingAdapter.setOnClick(this.mboundView3, this.mCallback25, true);
            ViewBindingAdapter.setOnClick(this.mboundView4, this.mCallback24, true);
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
            // The view model bit is not set here; executeBindings() needs only bit 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        return false;
    }
}
