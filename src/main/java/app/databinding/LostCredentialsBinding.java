/*
 * Binds the lost-credentials screen to a LostCredentialsFragmentViewModel and turns clicks on
 * three views into UI events. Three ClickListener instances, numbered 1 to 3, call back into
 * onClick, which maps each number to CloseRequested, ContactSupport or BackToLogin and sends the
 * event through the model if one is set. executeBindings attaches the listeners only when bit 2
 * from invalidateAll is present, and the constructor guarantees that bit on the first pass.
 * setVariable raises bit 1, which changes no view.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.lostcredentials.LostCredentialsFragmentViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;
import credentialrecovery.BackToLogin;
import credentialrecovery.CloseRequested;
import credentialrecovery.ContactSupport;

public final class LostCredentialsBinding extends TextBaseBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The close button from slot 1. It receives closeClickListener.
     */
    public final ImageButton closeButton;
    public long dirtyFlags;
    /**
     * Listener numbers are 1 for the close button, 2 for the link text and 3 for the bottom
     * button. onClick dispatches on these numbers.
     */
    public final ClickListener linkClickListener;
    public final ClickListener buttonClickListener;
    public final Button button;
    public final ClickListener closeClickListener;

    public LostCredentialsBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots: the root, close button, link text and bottom button are found by tag (0–3),
        // and six views are found by id (4–9).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private LostCredentialsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, the LinkableTextView, goes to TextBaseBinding, where it is exposed as label.
        super(bindingComponent, view, (LinkableTextView) bindings[2]);
        this.dirtyFlags = -1;
        // These views are only type-checked, and none of them is kept.
        ImageView imageView = (ImageView) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        LinearLayout linearLayout3 = (LinearLayout) bindings[7];
        LinearLayout linearLayout4 = (LinearLayout) bindings[8];
        TextView textView = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ImageButton imageButton = (ImageButton) bindings[1];
        this.closeButton = imageButton;
        imageButton.setTag((Object) null);
        Button bottomButton = (Button) bindings[3];
        this.button = bottomButton;
        bottomButton.setTag((Object) null);
        ((LinkableTextView) this.label).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The listeners are built before invalidateAll(), so they exist by the time the scheduled
        // pass attaches them.
        this.linkClickListener = new ClickListener(this, 2);
        this.buttonClickListener = new ClickListener(this, 3);
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (16 != i) {
            return false;
        }
        // Only id 16 is handled. Setting the model raises bit 1, but executeBindings() rewires listeners only on
        // bit 2. This still works because the listeners read the model when clicked.
        this.mModel = (LostCredentialsFragmentViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
        return true;
    }

    @Override
    public final void onClick(int i) {
        // The flag starts true and is cleared only when the model is null, so a click with no
        // model sends nothing.
        boolean hasViewModel = true;
        // Any number other than 1, 2 or 3 matches no branch and does nothing.
        if (i != 1) {
            boolean hasLinkViewModel = false;
            // A link click (2) sends ContactSupport. For example, with a model set,
            // hasLinkViewModel becomes true and the event is sent.
            if (i == 2) {
                LostCredentialsFragmentViewModel linkViewModel = (LostCredentialsFragmentViewModel) this.mModel;
                if (linkViewModel != null) {
                    hasLinkViewModel = true;
                }
                if (hasLinkViewModel) {
                    linkViewModel.sendUiEvent(ContactSupport.INSTANCE);
                }
            } else if (i == 3) {
                // A bottom button click (3) sends BackToLogin if a model is present.
                LostCredentialsFragmentViewModel buttonViewModel = (LostCredentialsFragmentViewModel) this.mModel;
                if (buttonViewModel == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    buttonViewModel.sendUiEvent(BackToLogin.INSTANCE);
                }
            }
        } else {
            // A close click (1) sends CloseRequested if a model is present.
            LostCredentialsFragmentViewModel closeViewModel = (LostCredentialsFragmentViewModel) this.mModel;
            if (closeViewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                closeViewModel.sendUiEvent(CloseRequested.INSTANCE);
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // The flags are read and cleared together under the lock.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so listeners are attached on the first pass, not on every
        // model change.
        if ((flags & 2) != 0) {
            // The final true is the adapter's clickable argument, so each view is also made
            // clickable.
            ViewBindingAdapter.setOnClick(this.closeButton, this.closeClickListener, true);
            ViewBindingAdapter.setOnClick(this.button, this.buttonClickListener, true);
            ViewBindingAdapter.setOnClick((LinkableTextView) this.label, this.linkClickListener, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only trigger for attaching the click listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Ids fill slots 4 to 9, because slots 0 to 3 are found by tag.
        sparseIntArray.put(R.id.ivLostCredentialsLogo, 4);
        sparseIntArray.put(R.id.tvLostCredentialsTitle, 5);
        sparseIntArray.put(R.id.llFirstInfo, 6);
        sparseIntArray.put(R.id.llSecondInfo, 7);
        sparseIntArray.put(R.id.llThirdInfo, 8);
        sparseIntArray.put(R.id.llBottomSection, 9);
    }
}
