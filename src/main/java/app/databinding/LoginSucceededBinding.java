/*
 * Drives the login-succeeded screen from a LoginSucceededFragmentViewModel. The message LiveData
 * is registered as observed field 0, so each update arrives in onFieldChange, sets a bit and makes
 * executeBindings format the greeting again. The continue button's single ClickListener is
 * attached only during the initial bind. Its onClick posts to whichever view model is bound at
 * that moment.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui2.NonNullLiveData;
import de.zalnolor.incontrol.application.entry.loginsucceeded.LoginSucceededFragmentViewModel;
import de.zalnolor.zuhauseplus.R;
import loginsuccess.ContinueSelected;

/**
 * Binds the login-succeeded screen: a greeting built from the view model's message and a button
 * that posts ContinueSelected. Bit 0 marks a message change, bit 1 a new view model and bit 2
 * the initial bind.
 */
public final class LoginSucceededBinding extends ButtonTextBinding implements ClickListener.ClickHandler {
    public static final SparseIntArray mViewsWithIds;
    public long dirtyFlags;
    public final ClickListener mCallback1;

    static {
        SparseIntArray array = new SparseIntArray();
        mViewsWithIds = array;
        array.put(R.id.ivLoginSucceeded, 3);
        array.put(R.id.tvLoginSucceededInfo, 4);
    }

    public LoginSucceededBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, mViewsWithIds));
    }

    private LoginSucceededBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The button in slot 2 becomes the primary view and the text in slot 1 the secondary view.
        // The mapped image and info text are not kept.
        super(root, (Button) bindings[2], (TextView) bindings[1], component);
        this.dirtyFlags = -1L;
        ImageView imageView = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[4];
        ((Button) primaryView).setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        ((TextView) secondaryView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable id 16 is the only one accepted. Setting it marks bit 1, so the greeting is
        // rebuilt from the new view model's message.
        if (16 == variableId) {
            viewModel = (LoginSucceededFragmentViewModel) value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // The click is ignored when no view model is bound.
        LoginSucceededFragmentViewModel viewModel = (LoginSucceededFragmentViewModel) this.viewModel;
        boolean bound = (viewModel != null) ? true : false;
        if (bound) {
            viewModel.postUiEvent(ContinueSelected.INSTANCE);
        }
    }

    @Override
    protected final void executeBindings() {
        String greeting;
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        LoginSucceededFragmentViewModel viewModel = (LoginSucceededFragmentViewModel) this.viewModel;
        // Any of the three bits rebuilds the greeting. updateLiveDataRegistration moves the
        // observation at field 0 to the current message, or drops it when there is no message.
        if ((dirty & 7L) != 0) {
            NonNullLiveData<String> message = viewModel != null ? viewModel.getMessage() : null;
            updateLiveDataRegistration(0, message);
            // Without a view model the value is null and is still formatted into the greeting
            // resource. For a message value V, the text is the greeting template filled with V.
            String value = message != null ? message.getValue() : null;
            greeting = ((TextView) secondaryView).getResources().getString(R.string.entry_login_succeeded_greeting_title, value);
        } else {
            greeting = null;
        }
        if ((dirty & 4L) != 0) {
            // The listener is attached only on the initial bind, and later view model changes keep
            // the same listener.
            ViewBindingAdapter.setOnClick((Button) primaryView, mCallback1, true);
        }
        if ((dirty & 7L) != 0) {
            TextViewBindingAdapter.setText((TextView) secondaryView, greeting);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 (initial bind) alone is enough to trigger both the greeting and the click
            // wiring in executeBindings().
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the message LiveData (local field 0) with property id 0 is handled. It marks bit 0,
        // so the next pass formats the greeting again.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
