/*
 * Binds the meter-reading scan screen to MeterReadingScanViewModel, with the torch state as its
 * only observed LiveData. The dirty bits are 0x1 for a torchOn change, 0x2 for a replaced view
 * model and 0x4 for a full rebind. setVariable, onFieldChange and invalidateAll set them, and
 * executeBindings consumes them. The torch value drives the floating button's icon and the title
 * text, while the contract type from the arguments picks the flash icon. Clicks on the close,
 * floating and confirm buttons reach onClick with ids 1, 2 and 3, which log tracking events and
 * send UI events through the current view model.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pixolus.meterreading.MeterReadingView;

import app.meterreading2.MeterReadingScanArguments;
import app.meterreading2.ScanDismissed;
import app.meterreading2.ScanRetried;
import app.meterreading2.SetTorchState;
import app.tracking2.TrackingEvent;
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanViewModel;
import de.zalnolor.zuhauseplus.R;
import app.ui2.NonNullLiveData;
import androidx.core.content.ContextCompat;

public final class MeterReadingScanBinding2 extends MeterReadingScanBinding implements ClickListener.ClickHandler {
    /**
     * Views reached by id rather than by binding tag get their array index here: 6, 7 and 8.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    public final ImageButton closeButton;
    public final ImageView flashIcon;
    public final ClickListener toggleAction;
    public final ClickListener manualInputAction;
    public final ClickListener closeAction;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.scan_meter_reading_view, 6);
        MeterReadingScanBinding2.viewIdMap.put(R.id.scan_subtitle, 7);
        MeterReadingScanBinding2.viewIdMap.put(R.id.scan_interest, 8);
    }

    public MeterReadingScanBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // There are 9 slots: tagged views at 0 to 5 and id-mapped views at 6 to 8.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, MeterReadingScanBinding2.viewIdMap));
    }

    private MeterReadingScanBinding2(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The parent receives the views at indices 8, 3, 4, 6 and 5, among them the fab, titleView
        // and confirmButton used below.
        super(dataBindingComponent, view, (View) mapBindings[8], (FloatingActionButton) mapBindings[3], (TextView) mapBindings[4], (MeterReadingView) mapBindings[6], (Button) mapBindings[5]);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.closeButton = (ImageButton) mapBindings[1]).setTag((Object) null);
        (this.flashIcon = (ImageView) mapBindings[2]).setTag((Object) null);
        this.fab.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.confirmButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        // The ids are 1 for the close button, 2 for the floating button and 3 for the confirm
        // button, as wired in executeBindings.
        this.toggleAction = new ClickListener(this, 2);
        this.manualInputAction = new ClickListener(this, 3);
        this.closeAction = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 16 is the id of the view model variable
        if (16 == n) {
            this.viewModel = (MeterReadingScanViewModel) o;
            synchronized (this) {
                // 0x2 refreshes the flash icon and, through the 0x7 mask, the torch icon and the
                // title as well.
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int i) {
        // With a null view model, every click does nothing.
        if (i != 1) {
            if (i != 2) {
                // Id 3, the confirm button, logs the manual-input tap and sends ScanDismissed.
                if (i == 3) {
                    final MeterReadingScanViewModel viewModel = this.viewModel;
                    if ((viewModel != null) ? true : false) {
                        viewModel.getTracker().logEvent(TrackingEvent.ADDMETERREADING_SCAN_MANUAL_INPUT_TAP);
                        viewModel.sendUiEvent(ScanDismissed.INSTANCE);
                    }
                }
            }
            else {
                final MeterReadingScanViewModel viewModel2 = this.viewModel;
                if ((viewModel2 != null) ? true : false) {
                    final MeterReadingScanViewModel meterReadingScanViewModel = viewModel2;
                    // Requests the opposite of the current torch state
                    meterReadingScanViewModel.sendUiEvent(new SetTorchState(!meterReadingScanViewModel.torchOn.getValue().booleanValue()));
                }
            }
        }
        else {
            // Id 1, the close button, logs the close tap and sends ScanRetried.
            final MeterReadingScanViewModel viewModel3 = this.viewModel;
            if ((viewModel3 != null) ? true : false) {
                viewModel3.getTracker().logEvent(TrackingEvent.ADDMETERREADING_SCAN_CLOSE_TAP);
                viewModel3.sendUiEvent(ScanRetried.INSTANCE);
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
        final MeterReadingScanViewModel viewModel = this.viewModel;
        // Example: toggling the torch sets only 0x1, so the flash icon block is skipped while the
        // fab icon and title update; a new view model sets 0x2, and every block except the
        // listener block runs.
        final long n = dirtyFlags & 0x7L;
        String string;
        int iconRes = 0;
        Drawable drawable = null;
        if (n != 0L) {
            // Only the electricity contract type has a flash icon. Any other type, or a missing
            // view model, leaves iconRes at 0, which leaves the image empty.
            if ((dirtyFlags & 0x6L) != 0x0L && viewModel != null) {
                final MeterReadingScanArguments arguments = viewModel.arguments;
                switch (arguments.getContractType()) {
                    case ELECTRICITY:
                        iconRes = R.drawable.icon_contract_type_electricity;
                        break;
                    default:
                        iconRes = 0;
                        break;
                }
            }
            NonNullLiveData<Boolean> nonNullLiveData;
            if (viewModel != null) {
                nonNullLiveData = viewModel.torchOn;
            }
            else {
                nonNullLiveData = null;
            }
            // The torch observer is registered on every pass that has any bit set, so a replaced
            // view model moves observation to its own torchOn.
            this.updateLiveDataRegistration(0, nonNullLiveData);
            // A missing view model or a null value counts as torch off.
            final boolean torchOn = ViewDataBinding.safeUnbox((nonNullLiveData == null) ? null : nonNullLiveData.getValue());
            if (n != 0L) {
                long n2;
                long n3;
                if (torchOn) {
                    n2 = (dirtyFlags | 0x10L);
                    n3 = 64L;
                }
                else {
                    n2 = (dirtyFlags | 0x8L);
                    n3 = 32L;
                }
                dirtyFlags = (n2 | n3);
            }
            // The icon and the text are both chosen from this one torchOn value, so they match
            // each other.
            drawable = ContextCompat.getDrawable(this.fab.getContext(), torchOn ? R.drawable.icon_light_on : R.drawable.icon_light_off);
            if (torchOn) {
                string = this.titleView.getResources().getString(R.string.meter_reading_scan_torch_on);
            }
            else {
                string = this.titleView.getResources().getString(R.string.meter_reading_scan_torch_off);
            }
        }
        else {
            string = null;
        }
        // Listeners are attached only on a full rebind. They read this.viewModel when clicked, so
        // a view model swap needs no new listeners.
        if ((0x4L & dirtyFlags) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.closeButton, this.closeAction, true);
            ViewBindingAdapter.setOnClick(this.fab, this.toggleAction, true);
            ViewBindingAdapter.setOnClick(this.confirmButton, this.manualInputAction, true);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.flashIcon.setImageResource(iconRes);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            this.fab.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.titleView, string);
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
            // Sets only 0x4. The 0x6 and 0x7 masks include it, so the first pass binds everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        // Only field id 0 of slot 0, the torch value change, marks 0x1; returning true asks the
        // library to rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
