/*
 * Keeps a counter card's views in step with a MellaFenTile view model. setViewModel, a change of
 * the observed ObservableInt value and invalidateAll each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits and touches only the views they cover.
 * The two superclass frames act as delete and edit buttons and are shown only while the model
 * carries the matching Runnable. Clicks on the counter view and both frames come back through
 * onClick with positions 1 to 3, which run the model's Runnables.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.meter.TariffType;
import app.meterreadings.counterrecords.MellaFenTile;
import app.util.ExtensionsKt;
import de.zalnolor.incontrol.commonui.views.MellaFenTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds a MellaFenTile to a counter, with delete and edit frames. Dirty bits: 0x1 means the
 * observed value changed, 0x2 means the view model was replaced, and 0x4 means a full rebind. 0x8
 * or 0x10 records the delete branch.
 */
@SuppressWarnings("all")
public final class CounterCardBinding extends AbstractDualFrameBinding implements ClickListener.ClickHandler {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MellaFenTextView counterView;
    @NonNull
    public final TextView labelView;
    /**
     * The three listeners differ only in the position they hand back to onClick: mCallback44
     * carries 1 and goes on the counter view, mCallback45 carries 2 for the first frame, and
     * mCallback46 carries 3 for the second frame.
     */
    public final ClickListener mCallback44;
    public final ClickListener mCallback45;
    public final ClickListener mCallback46;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x4;
     * every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final Space spacer;

    public CounterCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 6 bound views into an array by index, and the private
        // constructor casts each slot to its view type, so those indexes must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CounterCardBinding(DataBindingComponent bindingComponent, View root, Object[] lElements) {
        // Slots 3 and 5 become the superclass frames mFirstFrame and mSecondFrame, which
        // executeBindings treats as the delete and edit frames.
        super(bindingComponent, root, ((FrameLayout) lElements[3]), ((FrameLayout) lElements[5]));
        // Each view's tag is reset to null after mapBindings has used it to locate the view.
        this.mFirstFrame.setTag(null);
        this.mSecondFrame.setTag(null);
        this.contentLayout = (LinearLayout) lElements[0];
        this.contentLayout.setTag(null);
        this.labelView = (TextView) lElements[1];
        this.labelView.setTag(null);
        this.counterView = (MellaFenTextView) lElements[2];
        this.counterView.setTag(null);
        this.spacer = (Space) lElements[4];
        this.spacer.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets the data binding library
        // look this binding up again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback45 = new ClickListener(this, 2);
        mCallback46 = new ClickListener(this, 3);
        mCallback44 = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // only the counter value is observed
        ObservableInt counterValue = (ObservableInt) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        var variableSet = true;
        if (16 == variableId) {
            this.setViewModel((MellaFenTile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MellaFenTile ViewModel) {
        // The model is stored before the dirty bit is set, so a rebind caused by the bit reads the
        // new model; bit 0x2 makes executeBindings refresh the frames, label, digits and the
        // observed value.
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void onClick(int position) {
        Runnable viewModelOnDeleteClicked;
        Runnable viewModelOnValueClicked;
        Runnable viewModelOnEditClicked;
        var viewModel = mViewModel;
        var javaLangObjectViewModelNull = false;
        var javaLangObjectViewModelOnDeleteClickedNull = false;
        var javaLangObjectViewModelOnValueClickedNull = false;
        var javaLangObjectViewModelOnEditClickedNull = false;
        switch (position) {
            case 1 :
                javaLangObjectViewModelNull = (viewModel) != (null);
                if (javaLangObjectViewModelNull) {
                    viewModelOnValueClicked = viewModel.onValueClicked;
                    javaLangObjectViewModelOnValueClickedNull = (viewModelOnValueClicked) != (null);
                    if (javaLangObjectViewModelOnValueClickedNull) {
                        viewModelOnValueClicked.run();
                    }
                }
                break;
            case 2 :
                javaLangObjectViewModelNull = (viewModel) != (null);
                if (javaLangObjectViewModelNull) {
                    viewModelOnDeleteClicked = viewModel.onDeleteClicked;
                    javaLangObjectViewModelOnDeleteClickedNull = (viewModelOnDeleteClicked) != (null);
                    if (javaLangObjectViewModelOnDeleteClickedNull) {
                        viewModelOnDeleteClicked.run();
                    }
                }
                break;
            case 3 :
                javaLangObjectViewModelNull = (viewModel) != (null);
                if (javaLangObjectViewModelNull) {
                    viewModelOnEditClicked = viewModel.onEditClicked;
                    javaLangObjectViewModelOnEditClickedNull = (viewModelOnEditClicked) != (null);
                    if (javaLangObjectViewModelOnEditClickedNull) {
                        viewModelOnEditClicked.run();
                    }
                }
                break;
            default :
                break;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MellaFenTile viewModel = this.mViewModel;
        boolean spacerVisible = false;
        int viewModelIntDigits;
        boolean editFrameVisible;
        String label;
        int counterValue;
        boolean deleteFrameVisible;
        // Bits 0x1, 0x2 and 0x4 all need the counter value, but only 0x2 and 0x4 need the rest of
        // the model. For example, a value change alone gives 0x1; since 0x1 & 0x6 is zero, the
        // frames and label are left as they are and only setCounterValue runs.
        if ((dirtyFlags & 0x7L) != 0L) {
            long viewModelDirtyFlags = dirtyFlags & 0x6L;
            if (viewModelDirtyFlags != 0L) {
                Runnable viewModelOnEditClicked;
                TariffType viewModelComponentType;
                Runnable viewModelOnDeleteClicked;
                if (viewModel != null) {
                    viewModelOnEditClicked = viewModel.onEditClicked;
                    viewModelIntDigits = viewModel.intDigits;
                    viewModelComponentType = viewModel.componentType;
                    viewModelOnDeleteClicked = viewModel.onDeleteClicked;
                } else {
                    viewModelOnEditClicked = null;
                    viewModelIntDigits = 0;
                    viewModelOnDeleteClicked = null;
                    viewModelComponentType = null;
                }
                // The delete frame starts visible and is hidden when onDeleteClicked is null,
                // while the edit frame follows onEditClicked; with a null model both Runnables are
                // null, so both frames hide.
                deleteFrameVisible = true;
                if (viewModelOnEditClicked != null) {
                    editFrameVisible = true;
                } else {
                    editFrameVisible = false;
                }
                if (viewModelOnDeleteClicked == null) {
                    deleteFrameVisible = false;
                }
                if (viewModelDirtyFlags != 0L) {
                    dirtyFlags |= deleteFrameVisible ? 0x10L : 0x8L;
                }
                // A null model or a null componentType gives a null label instead of calling
                // getDisplayName.
                label = viewModelComponentType != null ? viewModelComponentType.getDisplayName() : null;
            } else {
                editFrameVisible = false;
                viewModelIntDigits = 0;
                label = null;
                deleteFrameVisible = false;
            }
            ObservableInt viewModelValue;
            if (viewModel != null) {
                viewModelValue = viewModel.value;
            } else {
                viewModelValue = null;
            }
            // This moves observation of field 0 to the current model's value, so value changes
            // reach onFieldChange. With a null value nothing is observed.
            updateRegistration(0, viewModelValue);
            if (viewModelValue != null) {
                counterValue = viewModelValue.get();
            } else {
                counterValue = 0;
            }
        } else {
            counterValue = 0;
            editFrameVisible = false;
            viewModelIntDigits = 0;
            label = null;
            deleteFrameVisible = false;
        }
        long viewModelDirtyFlags = 0x6L & dirtyFlags;
        // the spacer is only shown when both frames are visible
        if (viewModelDirtyFlags != 0L && deleteFrameVisible) {
            // When the model bits are clear, the false default is never applied, because the view
            // update below is skipped under the same condition.
            spacerVisible = editFrameVisible;
        }
        // Bit 0x4 is set only by invalidateAll, so the listeners and the card's corner radius are
        // applied once per full rebind rather than on every model or value change.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.mFirstFrame.setOnClickListener(mCallback45);
            this.mSecondFrame.setOnClickListener(mCallback46);
            LinearLayout content = this.contentLayout;
            // The radius comes from the card_border_radius dimension resource, read in pixels
            // through Resources.getDimension.
            ExtensionsKt.setCornerRadius(content, content.getResources().getDimension(R.dimen.card_border_radius));
            this.counterView.setOnClickListener(mCallback44);
        }
        // Each frame is shown or gone from its own Runnable check, so swapping in a model that
        // lacks onEditClicked hides the edit frame and the spacer on this same pass.
        if (viewModelDirtyFlags != 0L) {
            ExtensionsKt.setVisibleOrGone(this.mFirstFrame, deleteFrameVisible);
            ExtensionsKt.setVisibleOrGone(this.mSecondFrame, editFrameVisible);
            TextViewBindingAdapter.setText(this.labelView, label);
            this.counterView.setIntDigits(viewModelIntDigits);
            ExtensionsKt.setVisibleOrGone(this.spacer, spacerVisible);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // A value of 0 is written when the model or its value is null, so clearing the model
            // resets the counter to 0 rather than keeping the old number.
            this.counterView.setCounterValue(counterValue);
        }
    }
}
