/*
 * Binds a multi-step connect flow: a back button, a title that opens help, and a pager indicator
 * that follows the viewModel's currentStep LiveData and stepCount. Three dirty bits drive
 * executeBindings. Bit 0x1 is set when currentStep emits (via onFieldChange), 0x2 when setVariable
 * replaces the viewModel, and 0x4 on the first bind from invalidateAll. Each pass re-registers the
 * LiveData on local field 0, so the LiveData of a replaced viewModel is no longer watched. Taps
 * arrive at onClick with the listener's number.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui2.NonNullLiveData;
import appsupport.AppHelpNavigator;
import de.zalnolor.incontrol.application.entry.connectcontractsteps.ConnectContractStepsFragmentViewModel;
import de.zalnolor.incontrol.commonui.views.HorizontalPagerIndicator;
import de.zalnolor.zuhauseplus.R;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectContractStepsBinding extends ViewModelBinding implements ClickListener.ClickHandler {
  /**
   * Maps the container id to slot 4 so mapBindings finds that view by id rather than by tag.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final ImageButton backButton;

  public final TextView title;

  public final HorizontalPagerIndicator pagerIndicator;

  public final ClickListener nextListener;

  public final ClickListener stateListener;

  static {
    sViewIds.put(R.id.connect_contract_container, 4);
  }

  public ConnectContractStepsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  private ConnectContractStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used for the currentStep LiveData registered in executeBindings.
    super(bindingComponent, root, 1);
    FrameLayout container = (FrameLayout) bindings[4];
    LinearLayout rootcontainer = (LinearLayout) bindings[0];
    rootcontainer.setTag(null);
    this.backButton = (ImageButton) bindings[1];
    this.backButton.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.pagerIndicator = (HorizontalPagerIndicator) bindings[3];
    this.pagerIndicator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Listeners must exist before invalidateAll() marks the first bind, because that pass attaches them.
    this.nextListener = new ClickListener(this, 1);
    this.stateListener = new ClickListener(this, 2);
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
    // only local field 0 (viewModel.currentStep) is observed
    if (localFieldId != 0) {
      return false;
    }
    NonNullLiveData currentStep = (NonNullLiveData) object;
    // Only field id 0 marks bit 0x1; any other id from that LiveData returns false and triggers no
    // rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      viewModel = (ConnectContractStepsFragmentViewModel) variable;
      synchronized (this) {
        // A new viewModel sets 0x2, which makes executeBindings reread both currentStep and
        // stepCount and re-register the observer.
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(16);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ConnectContractStepsFragmentViewModel viewModel = (ConnectContractStepsFragmentViewModel) this.viewModel;
    int viewModelStepCount = 0;
    // Any of the three bits rereads currentStep, because a new viewModel or a first bind also
    // needs the current value.
    long currentStepDirty = 0x7L & dirtyFlags;
    int viewModelCurrentStepGetUnbox;

    if (currentStepDirty != 0L) {
        Integer viewModelCurrentStepGet = null;
        NonNullLiveData<Integer> viewModelCurrentStep;
        if (viewModel != null) {
            // read viewModel.currentStep
            viewModelCurrentStep = viewModel.currentStep;
        } else {
            viewModelCurrentStep = null;
        }
        // Done before reading the value; passing null when there is no viewModel drops the old
        // registration.
        updateLiveDataRegistration(0, viewModelCurrentStep);

        if (viewModelCurrentStep != null) {
            viewModelCurrentStepGet = viewModelCurrentStep.getValue();
        }
        // An absent LiveData or a null value falls back to index 0.
        viewModelCurrentStepGetUnbox = viewModelCurrentStepGet == null ? 0 : viewModelCurrentStepGet.intValue();

        // stepCount is reread only for bits 0x2 or 0x4. For example, an emit of 2 sets only 0x1,
        // so the indicator moves to index 2 while its count stays as it was.
        if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
            // read viewModel.stepCount
            viewModelStepCount = viewModel.stepCount;
        }
    } else {
        viewModelCurrentStepGetUnbox = 0;
    }
    if ((dirtyFlags & 0x4L) != 0L) {
        // The back button gets listener 1 and the title gets listener 2, matching the cases in
        // onClick.
        ViewBindingAdapter.setOnClick(this.backButton, this.nextListener, true);
        ViewBindingAdapter.setOnClick(this.title, this.stateListener, true);
    }
    if (currentStepDirty != 0L) {
        this.pagerIndicator.setCurrentIndicatorIndex(viewModelCurrentStepGetUnbox);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
        this.pagerIndicator.setIndicatorsCount(viewModelStepCount);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    // With no viewModel set, neither tap does anything.
    switch(sourceId) {
      case 1: {
        ConnectContractStepsFragmentViewModel viewModel = (ConnectContractStepsFragmentViewModel) this.viewModel;
        if (viewModel != null) {
            viewModel.onBackPressed();
        }
        break;
      }
      case 2: {
        ConnectContractStepsFragmentViewModel viewModel = (ConnectContractStepsFragmentViewModel) this.viewModel;
        // Case 2 asks the data repository to open help and throws NoWhenBranchMatchedException for
        // any result other than HelpOpened.
        if (viewModel != null
            && !(viewModel.dataRepository.openHelp() instanceof AppHelpNavigator.HelpResult.HelpOpened)) {
            throw new NoWhenBranchMatchedException();
        }
        break;
      }
    }
  }
}
