/*
 * Binds a FrameLayout holding a description text and a button to a SelmeFenViewModel. When either
 * dirty bit is set, executeBindings formats the view model's timestamp with a LocalizedFormatter
 * built from the root's context. It then inserts the result into the
 * entry_email_sending_blocked_description string. After invalidateAll it also attaches the
 * button's click listener, and a click goes through onClick to the view model's sendUiEvent.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selmefen.SelmeFenEmptyScreen;
import app.meterreading3.BaseViewModel;
import app.ui.common.LocalizedFormatter;

import de.zalnolor.incontrol.application.entry.selmefen.SelmeFenViewModel;
import de.zalnolor.zuhauseplus.R;

import java.time.Instant;


/**
 * Shows when sending an email is possible again. The button sends SelmeFenEmptyScreen.
 */
public final class SelmeFenBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    // Bit 0: view model changed, bit 1: static bindings need a rebind.
    public long dirtyFlags = -1L;
    public final TextView mboundView1;
    public final Button mboundView2;
    public final ClickListener mCallback13;

    public SelmeFenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root FrameLayout at 0, the description TextView at 1 and the Button at
        // 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback13 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (16 == variableId) {
            // A value of another type throws ClassCastException; setting the view model sets bit 0
            // so the next rebind reformats the description.
            this.viewModel = (SelmeFenViewModel) variable;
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
        // The view model is read at click time, so a click with no view model sends nothing.
        BaseViewModel viewModel = (SelmeFenViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.sendUiEvent(SelmeFenEmptyScreen.INSTANCE);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelmeFenViewModel viewModel = (SelmeFenViewModel) this.viewModel;
        Instant timestamp = null;
        String description = null;
        // Bit 0 or bit 1 refreshes the description. After construction the flags are 2, and 3 & 2
        // = 2, so the first rebind writes it.
        long viewModelDirty = 3L & dirtyFlags;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                timestamp = viewModel.timestamp;
                // The timestamp must be set on a bound view model before the rebind runs;
                // otherwise the exception names nextResendPossibleAt.
                if (timestamp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nextResendPossibleAt");
                    throw null;
                }
            }

            // The formatter comes from the root's context and the format string from the
            // TextView's resources; the formatted date-time is passed as the string's format
            // argument.
            String dateTime = LocalizedFormatter.Factory.create(this.getRoot().getContext()).formatDateTime(timestamp);
            description = this.mboundView1.getResources().getString(R.string.entry_email_sending_blocked_description, dateTime);
        }

        if (viewModelDirty != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, description);
        }

        // Only invalidateAll sets bit 1, so the listener is attached on a full invalidation and
        // not on view model changes.
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(this.mboundView2, this.mCallback13, true);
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
