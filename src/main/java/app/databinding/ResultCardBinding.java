/*
 * Styles a result card from a StateCardViewModel. After the constructor maps three tagged views,
 * executeBindings reads the text and an int state, and turns the state into one of three looks for
 * the container background, the icon and the label color. Each look is chosen the same way: state
 * 0 means none, and otherwise StateSwitchMap.mapping indexed by ContractTypeMapper.toIndex(state)
 * yields 1 for success or 2 for error. Dirty bits are set by setVariable and invalidateAll and
 * cleared at the start of each pass.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.state.StateCardViewModel;
import app.ui.state.StateSwitchMap;
import de.zalnolor.zuhauseplus.R;
import kotlin.NoWhenBranchMatchedException;
import dialogstyle.ContractTypeMapper;

/**
 * Styles a result card from viewModel.getState() and shows viewModel.getText(). Dirty bits: 0x1 viewModel
 * replaced, 0x2 first bind; either one rebuilds every view.
 */
public final class ResultCardBinding extends ViewModelBinding2 {
  public long mDirtyFlags = -1L;

  /**
   * The same object as the root LinearLayout in slot 0, kept so its background can be changed.
   */
  public final LinearLayout container;

  public final ImageView iconView;

  public final TextView labelView;

  public ResultCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ResultCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    LinearLayout bindingcontainer = (LinearLayout) bindings[0];
    this.container = bindingcontainer;
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      viewModel = (StateCardViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock means a viewModel set during binding sets its bit again for
        // another pass.
        mDirtyFlags = 0L;
    }
    StateCardViewModel viewModel = (StateCardViewModel) this.viewModel;
    long viewModelDirty = dirtyFlags & 0x3L;
    String viewModelText;
    int viewModelState;

    // Without a viewModel the state falls back to 0 and the text to null, which clears all three
    // styles and the label text.
    if (viewModelDirty != 0L && viewModel != null) {
        // read viewModel.getText()
        viewModelText = viewModel.getText();
        // read viewModel.getState()
        viewModelState = viewModel.getState();
    } else {
        viewModelState = 0;
        viewModelText = null;
    }
    if (viewModelDirty != 0L) {
        View container = this.container;
        // a state of 0 means no state is set
        int backgroundIndex;
        // For example, state 0 gives -1 and removes the background. A mapping of 1 picks
        // card_background_success, 2 picks card_background_error, and any other value throws
        // NoWhenBranchMatchedException partway through the bind.
        if (viewModelState == 0) {
            backgroundIndex = -1;
        } else {
            backgroundIndex = StateSwitchMap.mapping[ContractTypeMapper.toIndex(viewModelState)];
        }
        // The mapping is read once per view, so all three views follow the same state.
        if (backgroundIndex != -1) {
            if (backgroundIndex != 1) {
                if (backgroundIndex != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                container.setBackgroundResource(R.drawable.card_background_error);
            } else {
                container.setBackgroundResource(R.drawable.card_background_success);
            }
        } else {
            container.setBackground(null);
        }

        ImageView iconView = this.iconView;
        int iconIndex;
        // The icon repeats the lookup: -1 clears the drawable, 1 shows icon_check_success and 2
        // shows icon_check_error.
        if (viewModelState == 0) {
            iconIndex = -1;
        } else {
            iconIndex = StateSwitchMap.mapping[ContractTypeMapper.toIndex(viewModelState)];
        }
        if (iconIndex != -1) {
            if (iconIndex != 1) {
                if (iconIndex != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                iconView.setImageResource(R.drawable.icon_check_error);
            } else {
                iconView.setImageResource(R.drawable.icon_check_success);
            }
        } else {
            iconView.setImageDrawable(null);
        }

        TextViewBindingAdapter.setText(this.labelView, viewModelText);

        // The label color uses the same lookup again, passing functional_success, functional_error
        // or null to o0 together with the label.
        TextView labelView = this.labelView;
        int colorIndex;
        if (viewModelState == 0) {
            colorIndex = -1;
        } else {
            colorIndex = StateSwitchMap.mapping[ContractTypeMapper.toIndex(viewModelState)];
        }
        if (colorIndex != -1) {
            if (colorIndex != 1) {
                if (colorIndex != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                androidx.lifecycle.i0_2.o0(labelView, R.color.functional_error);
            } else {
                androidx.lifecycle.i0_2.o0(labelView, R.color.functional_success);
            }
        } else {
            androidx.lifecycle.i0_2.o0(labelView, null);
        }
    }
  }
}
