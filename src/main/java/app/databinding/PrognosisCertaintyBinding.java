/*
 * Binds a row that shows a certainty title and description from a view model, plus an info icon
 * button whose click is logged and reported back as a UI event. The view model supplies string
 * resource ids rather than text. executeBindings() writes them when the model is set or on a full
 * rebind, and it attaches the click listener only on a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tracking2.TrackingEvent;
import de.zalnolor.incontrol.application.prognosis.certainty.PrognosisCertaintyViewModel;
import de.zalnolor.zuhauseplus.R;
import prognosiscertainty.CertaintyInfoRequested;

/**
 * Dirty bits: 1 means the view model was set and 2 means a full rebind. Nothing is observed, so
 * onFieldChange() always returns false.
 */
public final class PrognosisCertaintyBinding extends AbstractIconTextBinding implements ClickListener.ClickHandler {
    /**
     * Slot 4, the background view, has no binding tag and is found by its id instead.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView certaintyLabel;
    public final ClickListener infoClickListener;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.certainty_background, 4);
    }

    public PrognosisCertaintyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private PrognosisCertaintyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to super are 4 for the background image, 2 for the icon button and 1 for
        // the label; slot 3 stays here as certaintyLabel.
        super(bindingComponent, root, (ImageView) bindings[4], (ImageButton) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.mIconButton.setTag(null);
        this.mLabel.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.certaintyLabel = (TextView) bindings[3];
        this.certaintyLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only id this listener reports, and onClick() does not check it.
        this.infoClickListener = new ClickListener(this, 1);
        invalidateAll();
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
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int mode) {
        // No LiveData is observed, so only setting the view model or calling invalidateAll() triggers a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 16 stores the view model; other ids return false and leave the flags alone.
        if (16 == variableId) {
            this.mViewModel = (PrognosisCertaintyViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int descriptionRes = 0;
        int titleRes = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PrognosisCertaintyViewModel viewModel = (PrognosisCertaintyViewModel) this.mViewModel;
        // The masks are 3 for the two texts and 2 for the listener. Example: setting the view
        // model gives flags 1, so 1 & 3 rewrites both texts, while 1 & 2 is 0 and the listener
        // already attached is kept.
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            descriptionRes = viewModel.getDescriptionRes();
            titleRes = viewModel.getTitleRes();
        }
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setOnClick(this.mIconButton, this.infoClickListener, true);
        }
        if ((dirtyFlags & 3) != 0) {
            // titleRes and descriptionRes are resource ids, so setText(int) looks the strings up
            // in the app's resources.
            this.mLabel.setText(titleRes);
            this.certaintyLabel.setText(descriptionRes);
        }
    }

    @Override
    public final void onClick(int viewId) {
        PrognosisCertaintyViewModel viewModel = (PrognosisCertaintyViewModel) this.mViewModel;
        if (viewModel != null) {
            // The tap is logged before the UI event is sent; with no view model neither happens.
            viewModel.getTracker().logEvent(TrackingEvent.PROGONOSIS_CERTAINTY_INFO_TAP);
            viewModel.sendUiEvent(CertaintyInfoRequested.INSTANCE);
        }
    }
}
