/*
 * Binds a magazine detail screen made of a close button and a message web view, with a view model
 * set as variable 16. A close-button click goes through mCallback1 to onClick, which reads the
 * current view model at click time and sends it a retry action. executeBindings therefore never
 * reads the model; it only attaches the click listener, on the flag that invalidateAll sets.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.magazine.MagazineRetryAction;
import app.meterreading3.BaseViewModel;

import de.zalnolor.incontrol.application.magazine.detail.MagazineDetailViewModel;
import de.zalnolor.incontrol.commonui.views.MagazineMessageWebView;
import de.zalnolor.zuhauseplus.R;

public final class MagazineDetailBindingImpl extends MagazineDetailBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Click adapter that calls onClick with source id 1.
     */
    public final ClickListener mCallback1;

    @Override
    public final boolean setVariable(int variable, Object value) {
        boolean result = false;
        if(16 == variable) {
           this.viewModel = (MagazineDetailViewModel) value;
           synchronized (this) {
               // Bit 1 marks the model as changed, but executeBindings does not test it because
               // onClick looks up the model on demand.
               this.mDirtyFlags |= 1L;
           }

           this.notifyPropertyChanged(16);
           this.requestRebind();
           result = true;
        }

        return result;
    }

    static {
        // The web view is found by id into slot 2; the close button in slot 1 and the root in slot
        // 0 come from the layout's binding tags.
        viewIds.put(R.id.message_detail_web_view, 2);
    }

    @Override
    public final void onClick(int sourceID) {
        BaseViewModel viewModel = this.viewModel;
        // With no model set yet, the click is dropped.
        if(viewModel != null) {
            viewModel.getClass();
            viewModel.sendUiEvent(MagazineRetryAction.INSTANCE);
        }

    }

    public MagazineDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // The views are mapped before the superclass constructor runs.
    private MagazineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(bindingComponent, root, (ImageButton) allViews[1], (MagazineMessageWebView) allViews[2]);
        this.closeButton.setTag(null);
        ((LinearLayout) allViews[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll, so the listener is attached on the first bind and
        // again after each full invalidation.
        if((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapter.setOnClick(this.closeButton, this.mCallback1, true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
           this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        return false;
    }
}
