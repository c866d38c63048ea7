/*
 * Binds a screen with a scan ImageButton and a permission Button in a root LinearLayout to a
 * SyteRiaViewModel. The constructor creates two ClickListeners, ids 1 and 2, that route back to
 * onClick. executeBindings attaches them when bit 2 from invalidateAll is set. onClick reads the
 * view model only at tap time: the scan button asks it to retry scanning, and the permission
 * button posts an event naming the camera permission.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.i0_2;

import de.zalnolor.incontrol.application.syteria.SyteRiaViewModel;
import de.zalnolor.incontrol.commonui.util.UnicastObservableQueue;
import de.zalnolor.zuhauseplus.R;
import syteria.RetryScanEvent;
import app.meterreading3.ItemsEvent;

public final class SyteRiaBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Bit 1 means a new view model and bit 2 a full invalidation. Only bit 2 is acted on in
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ImageButton scanButton;
    public final Button permissionButton;
    public final ClickListener permissionListener;
    public final ClickListener scanListener;

    public SyteRiaBinding(DataBindingComponent component, View view) {
        // Three slots: the root, the scan button and the permission button, none found by id or
        // include.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private SyteRiaBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        scanButton = (ImageButton) bindings[1];
        scanButton.setTag(null);
        permissionButton = (Button) bindings[2];
        permissionButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 2 belongs to the permission button and id 1 to the scan button. These are the cases
        // onClick handles.
        permissionListener = new ClickListener(this, 2);
        scanListener = new ClickListener(this, 1);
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
            // The true argument makes each button clickable while its listener is attached.
            ViewBindingAdapter.setOnClick(this.scanButton, this.scanListener, true);
            ViewBindingAdapter.setOnClick(this.permissionButton, this.permissionListener, true);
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
        // Stored before the flag and the rebind, so the next tap already sees the new model.
        this.viewModel = (SyteRiaViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int id) {
        // Id 1, the scan button, is handled in the else branch. Ids other than 1 and 2 do nothing.
        if (id != 1) {
            if (id == 2) {
                SyteRiaViewModel viewModel = (SyteRiaViewModel) this.viewModel;
                if (viewModel != null) {
                    // The event carries a one-element list with the camera permission name and the
                    // value 1000. How it is handled depends on the view model's event consumers.
                    ItemsEvent event = new ItemsEvent(java.util.Collections.singletonList("android.permission.CAMERA"), 1000);
                    viewModel.postEvent(event);
                }
            }
        } else {
            SyteRiaViewModel viewModel = (SyteRiaViewModel) this.viewModel;
            if (viewModel != null) {
                // A null view model makes both taps no-ops.
                viewModel.sendUiEvent(RetryScanEvent.INSTANCE);
            }
        }
    }
}
