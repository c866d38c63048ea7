/*
 * Two-way binding for a meter reading edit screen. It shows the meter number, reading date and
 * tariff type from a MellaFenEditActivityViewModel, keeps a MellaFenEditText in sync with the
 * model's value, and routes back and save clicks to UI events. Dirty bits drive executeBindings: 1
 * when the model's intDigits observable changes, 2 when its value observable changes, 4 when a new
 * model is set, and 8 after invalidateAll. Edits flow back through counterWatcher into value; that
 * change sets bit 2 and reruns the binding, and equality checks on both sides stop the round trip.
 * The model's lateinit fields must be initialized before a bind, or executeBindings throws.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.TextWatcherAdapter;
import app.meter.TariffType;
import app.meterreading3.BaseViewModel;
import mellafen.MellaFenEditScreenObject;
import mellafen.FinishActivityWithResult;

import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.MellaFenEditActivityViewModel;
import de.zalnolor.incontrol.commonui.views.MellaFenEditText;
import de.zalnolor.zuhauseplus.R;

public final class MellaFenEditBindingImpl extends MellaFenEditBinding implements ClickListener.ClickHandler {

    // Writes the value typed into the edit text back into the view model.
    public InverseBindingListener counterWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
           MellaFenEditText view = MellaFenEditBindingImpl.this.editText;
           Intrinsics.checkNotNullParameter(view, "view");
           int counterValue = view.getCounterValue();
           MellaFenEditActivityViewModel editActivityViewModel = MellaFenEditBindingImpl.this.viewModel;
           // Without a model, the typed value is not stored anywhere.
           if(editActivityViewModel != null) {
              ObservableInt observable = editActivityViewModel.getValue();
              // Skipping equal values means a value that executeBindings just pushed into the view
              // does not echo back into the model as another change.
              if(counterValue != observable.get()) {
                  observable.set(counterValue);
              }
           }

        }
    };
    public long mDirtyFlags = -1L;
    public final ImageButton backButton;
    public final TextView meterNumberText;
    public final TextView readingDateText;
    public final TextView componentTypeText;
    public final Button saveButton;
    /**
     * mCallback1 reports source 1 for the back button and mCallback2 reports source 2 for the save
     * button; both end in onClick.
     */
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    @Override
    public final boolean setVariable(int variable, Object value) {
        boolean result = false;
        if(16 == variable) {
           this.viewModel = (MellaFenEditActivityViewModel) value;
           synchronized (this) {
               // Bit 4 makes executeBindings reread every model-derived value, because masks 13,
               // 12 and 14 all include it.
               this.mDirtyFlags |= 4L;
           }

           this.notifyPropertyChanged(16);
           this.requestRebind();
           result = true;
        }

        return result;
    }

    @Override
    public final void onClick(int sourceID) {
        switch(sourceID) {
            case 1:
                BaseViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                  viewModel.getClass();
                  // Source 1 is the back button; a null model drops the click.
                  viewModel.postUiEvent(MellaFenEditScreenObject.INSTANCE);
                }
                break;
            case 2:
               MellaFenEditActivityViewModel editViewModel = this.viewModel;
               if(editViewModel != null) {
                  // Save sends the value held in the model, not one read from the view;
                  // counterWatcher keeps the two equal after each edit.
                  editViewModel.postUiEvent(new FinishActivityWithResult(editViewModel.getValue().get()));
               }
               break;
        }

    }

    public MellaFenEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so all seven slots come from the layout's binding tags, with the
        // root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private MellaFenEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] allViews) {
        super(bindingComponent, root, (MellaFenEditText) allViews[5]);
        this.editText.setTag(null);
        ((LinearLayout) allViews[0]).setTag(null);
        this.backButton = (ImageButton) allViews[1];
        this.backButton.setTag(null);
        this.meterNumberText = (TextView) allViews[2];
        this.meterNumberText.setTag(null);
        this.readingDateText = (TextView) allViews[3];
        this.readingDateText.setTag(null);
        this.componentTypeText = (TextView) allViews[4];
        this.componentTypeText.setTag(null);
        this.saveButton = (Button) allViews[6];
        this.saveButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks exist before invalidateAll, so the bit-8 pass in executeBindings can
        // attach them.
        this.mCallback2 = new ClickListener(this, 2);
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

        MellaFenEditActivityViewModel viewModel = this.viewModel;
        int counterValue = 0;
        int intDigitsValue;
        String componentTypeLabel;
        String meterNumberLabel;
        String readingDateLabel;
        // Mask 15 matches any bit. Example: a change to value alone (bit 2) skips the intDigits
        // and label branches and only refreshes the edit text's number.
        if((dirtyFlags & 15L) != 0L) {
           // 13 is bits 1, 4 and 8, so the digit count is reread on its own change, on a new model
           // or on a full invalidation.
           if((dirtyFlags & 13L) != 0L) {
                ObservableInt intDigits;
                if(viewModel != null) {
                   intDigits = viewModel.intDigits;
                   if(intDigits == null) {
                      // Reading intDigits before the model has initialized it throws
                      // UninitializedPropertyAccessException.
                      Intrinsics.throwUninitializedPropertyAccessException("intDigits");
                      throw null;
                   }
                } else {
                   intDigits = null;
                }

                // Registered in slot 0, so its changes reach onFieldChange with fieldId 0 and set bit 1.
                this.updateRegistration(0, intDigits);
                if(intDigits != null) {
                   intDigitsValue = intDigits.get();
                } else {
                   intDigitsValue = 0;
                }
           } else {
                intDigitsValue = 0;
           }

           // 12 is bits 4 and 8: the labels depend only on the model reference, not on any
           // observable, so only a new model or an invalidation rebuilds them.
           if((dirtyFlags & 12L) != 0L) {
               TariffType componentType;
               String meterNumber;
               String dateString;
               if(viewModel != null) {
                  componentType = viewModel.componentType;
                  if(componentType == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("componentType");
                     throw null;
                  }
                  meterNumber = viewModel.meterNumber;
                  if(meterNumber == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("meterNumber");
                     throw null;
                  }
                  dateString = viewModel.dateString;
                  if(dateString == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("dateString");
                     throw null;
                  }
               } else {
                  dateString = null;
                  componentType = null;
                  meterNumber = null;
               }

               componentTypeLabel = componentType != null ? componentType.getDisplayName() : null;
               // The meter number and date are inserted into localized format strings taken from
               // the text views' resources.
               meterNumberLabel = this.meterNumberText.getResources().getString(R.string.counter_record_edit_dialog_meter_number, meterNumber);
               readingDateLabel = this.readingDateText.getResources().getString(R.string.counter_record_edit_dialog_reading_date, dateString);
           } else {
               meterNumberLabel = null;
               readingDateLabel = null;
               componentTypeLabel = null;
           }

           // 14 is bits 2, 4 and 8; re-registering here moves the observation to the new model's
           // value observable when the model is replaced.
           if((dirtyFlags & 14L) != 0L) {
               ObservableInt value;
               if(viewModel != null) {
                   value = viewModel.getValue();
               } else {
                   value = null;
               }

               // Registered in slot 1, so its changes reach onFieldChange with fieldId 1 and set bit 2.
               this.updateRegistration(1, value);
               // counterValue stays 0 when there is no model.
               if(value != null) {
                   counterValue = value.get();
               }
           }
        } else {
           readingDateLabel = null;
           intDigitsValue = 0;
           componentTypeLabel = null;
           meterNumberLabel = null;
        }

        if((dirtyFlags & 14L) != 0L) {
            MellaFenEditText view = this.editText;
            Intrinsics.checkNotNullParameter(view, "view");
            // Compared first, so an unchanged value does not rewrite the view.
            if(view.getCounterValue() != counterValue) {
                view.setCounterValue(counterValue);
            }
        }

        // Flag 8 is only set by invalidateAll, so listeners are attached once.
        if((dirtyFlags & 8L) != 0L) {
            MellaFenEditText view = this.editText;
            InverseBindingListener listener = this.counterWatcher;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(listener, "listener");
            TextWatcherAdapter watcher = new TextWatcherAdapter(listener);
            view.getListeners().add(watcher);
            MellaFenEditText contentView = this.editText;
            // Sets an accessibility content description on the inner edit field from a string
            // resource.
            contentView.setEditTextContentDescription(contentView.getResources().getString(R.string.locator_counter_record_value));
            // The back button goes through the binding adapter, which also marks it clickable; the
            // save button gets a plain listener.
            ViewBindingAdapter.setOnClick(this.backButton, this.mCallback1, true);
            this.saveButton.setOnClickListener(this.mCallback2);
        }

        if((dirtyFlags & 13L) != 0L) {
           // With no model, intDigitsValue is 0 here.
           this.editText.setIntDigits(intDigitsValue);
        }

        if((dirtyFlags & 12L) != 0L) {
            // All three texts are applied together under mask 12; a null model leaves
            // componentTypeLabel null, which clears that text.
            TextViewBindingAdapter.setText(this.meterNumberText, meterNumberLabel);
            TextViewBindingAdapter.setText(this.readingDateText, readingDateLabel);
            TextViewBindingAdapter.setText(this.componentTypeText, componentTypeLabel);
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
           // Replaces all flags with bit 8 alone. Every mask in executeBindings (15, 13, 12, 14
           // and 8) includes it, so everything is rebound and the listeners are attached.
           this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object localFieldObject, int index) {
        boolean result = false;
        // Slot 0 (intDigits) sets bit 1 and slot 1 (value) sets bit 2. Only notifications with
        // property id 0, which ObservableInt.set sends, are handled; other ids or slots return
        // false, so no rebind is scheduled.
        if(fieldId != 0) {
            if(fieldId != 1) {
               return false;
            }
            ObservableInt value = (ObservableInt) localFieldObject;
            if(index == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    result = true;
                }
            }
            return result;
        }
        ObservableInt intDigits = (ObservableInt) localFieldObject;
        if(index == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }
}
