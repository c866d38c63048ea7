/*
 * Binds a LicenseViewModel to a header with a back button, a title and a subtitle. The title shows
 * the view model's license number and the subtitle shows its license holder, both read from
 * LiveData. A back click emits LicenseDismissAction. setVariable and the LiveData callbacks set
 * bits in mDirtyFlags (0x1 holder, 0x2 number, 0x4 view model replaced, 0x8 full invalidation) and
 * request a rebind. executeBindings then takes and clears those bits under the lock and updates
 * only the views they touch.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.license.LicenseViewModel;
import de.zalnolor.zuhauseplus.R;
import license.LicenseDismissAction;
import app.ui2.NonNullLiveData;

public final class LicenseBinding extends ViewModelBinding implements ClickListener.ClickHandler
{
    public LicenseBinding(DataBindingComponent bindingComponent, View root)
    {
        // Four slots, with no includes and no id map: the root LinearLayout is slot 0, the back
        // button 1, the title 2 and the subtitle 3, all found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private LicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 2 here is the number of observed local fields: slot 0 for the license holder
        // LiveData and slot 1 for the license number LiveData.
        super(bindingComponent, root, 2);
        this.backButton = (android.widget.ImageButton)bindings[1];
        this.subtitleText = (android.widget.TextView)bindings[3];
        this.titleText = (android.widget.TextView)bindings[2];
        ((android.widget.LinearLayout)bindings[0]).setTag(null);
        // Clearing the binding tags once the views are captured leaves the tags free for other use
        // and stops them being mapped again.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener is created before invalidateAll, because the first pass with bit 0x8
        // attaches it to the back button. Source id 1 is passed back to onClick.
        this.mCallback48 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Starts at -1, so every bit is set until invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1;
    public final ImageButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ClickListener mCallback48;

    @Override
    protected final void executeBindings()
    {
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being set adds fresh bits that the next pass picks up.
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LicenseViewModel viewModel = (LicenseViewModel) this.viewModel;
        java.lang.String viewModelLicenseHolderGe = null;
        java.lang.String viewModelLicenseNumberGe = null;
        NonNullLiveData<String> viewModelLicenseHolder = null;
        NonNullLiveData<String> viewModelLicenseNumber = null;

        // 0xf is the union of all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0)
        {
            // 0xd is 0x1|0x4|0x8, so the holder is read again when its LiveData fired, when the
            // view model was replaced, or on a full rebind; for example, flags 0x2 alone skip this
            // block.
            if ((dirtyFlags & 0xdL) != 0)
            {
                if (viewModel != null)
                {
                    // read viewModel.getLicenseHolder()
                    viewModelLicenseHolder = viewModel.getLicenseHolder();
                }

                // Registration slot 0 drops the previous holder LiveData and observes the new one.
                // Passing null simply stops observing, for example after the view model is set to
                // null.
                updateLiveDataRegistration(0, viewModelLicenseHolder);

                if (viewModelLicenseHolder != null)
                {
                    // read viewModel.getLicenseHolder().getValue()
                    viewModelLicenseHolderGe = viewModelLicenseHolder.getValue();
                }
            }
            // 0xe is 0x2|0x4|0x8, the number's own bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xeL) != 0)
            {
                if (viewModel != null)
                {
                    // read viewModel.getLicenseNumber()
                    viewModelLicenseNumber = viewModel.getLicenseNumber();
                }
                updateLiveDataRegistration(1, viewModelLicenseNumber);

                if (viewModelLicenseNumber != null)
                {
                    // read viewModel.getLicenseNumber().getValue()
                    viewModelLicenseNumberGe = viewModelLicenseNumber.getValue();
                }
            }
        }
        // Only invalidateAll() sets bit 0x8, so the back listener is attached on a full rebind only.
        if ((dirtyFlags & 0x8L) != 0)
        {
            ViewBindingAdapter.setOnClick(this.backButton, this.mCallback48, true);
        }
        if ((dirtyFlags & 0xeL) != 0)
        {
            // When there is no view model, or the LiveData is null, the string stays null and the
            // title is cleared.
            TextViewBindingAdapter.setText(this.titleText, viewModelLicenseNumberGe);
        }
        if ((dirtyFlags & 0xdL) != 0)
        {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLicenseHolderGe);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigning 8 replaces every other bit. Because 0xd and 0xe both contain 0x8, the next
            // pass still reads both LiveData values and attaches the click listener.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Index 0 is licenseHolder (bit 0x1) and index 1 is licenseNumber (bit 0x2), matching the
     * registration slots in executeBindings().
     */
    @Override
    protected final boolean onFieldChange(int index, Object instance, int fieldId)
    {
        switch (index)
        {
            case 0:
                return onChangeViewModelLicenseHolder((NonNullLiveData<String>) instance, fieldId);
            case 1:
                return onChangeViewModelLicenseNumber((NonNullLiveData<String>) instance, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the catch-all "value changed" id that a LiveData observer reports. Only it
     * marks bit 0x1; anything else is ignored.
     */
    private boolean onChangeViewModelLicenseHolder(NonNullLiveData<String> ViewModelLicenseHolder, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the holder callback, but it marks bit 0x2 so that only the title is refreshed.
     */
    private boolean onChangeViewModelLicenseNumber(NonNullLiveData<String> ViewModelLicenseNumber, int fieldId)
    {
        switch (fieldId)
        {
            case 0:
            {
                synchronized (this)
                {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int BR_id, Object viewModel)
    {
        // Id 16 is the only variable this binding accepts. Bit 0x4 makes the next pass re-read
        // both LiveData values from the new view model, and notifyPropertyChanged(16) tells
        // observers of this binding about the swap.
        if (16 == BR_id)
        {
            this.viewModel = (LicenseViewModel) viewModel;
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId)
    {
        // sourceId is not inspected, since the back button is the only view wired to this handler.
        boolean viewModelNotNull = false;
        LicenseViewModel viewModel = (LicenseViewModel) this.viewModel;

        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull)
        {
            // With no view model set, a back click does nothing.
            viewModel.emit(LicenseDismissAction.INSTANCE);
        }
    }
}
