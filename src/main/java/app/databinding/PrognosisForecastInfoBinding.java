/*
 * Binds a forecast info card, with an info button, a forecast diagram and a title, to its view
 * model stored under variable id 16. Dirty bit 0x1 marks a new view model and 0x2 a full rebind.
 * executeBindings reads the diagram model and the description resource once, then sets the
 * diagram's model and the title text. Pressing the info button sends a ForecastInfoEmpty event to
 * the model through onClick.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forecast.ForecastDiagramViewModel;
import app.meterreading3.BaseViewModel;
import app.prognosis4.ForecastInfoEmpty;
import de.zalnolor.incontrol.application.prognosis.forecastinfo.PrognosisForecastInfoViewModel;
import de.zalnolor.incontrol.commonui.views.forecastdiagram.ForecastDiagram;
import de.zalnolor.zuhauseplus.R;
import kotlin.jvm.internal.Intrinsics;

public final class PrognosisForecastInfoBinding extends ViewModelBinding implements ClickListener.ClickHandler {

  /**
   * Uses source id 1 and is attached to infoButton only when the full-rebind bit is set.
   */
  public final ClickListener clickListener;

  public long dirtyFlags;

  public final ImageButton infoButton;

  public final ForecastDiagram forecastDiagram;

  public final TextView titleText;

  public PrognosisForecastInfoBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
  }

  private PrognosisForecastInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, 0);
    // Slot 0 is the root layout, then the button, diagram and title. The casts below rely on that
    // order.
    // -1 marks everything dirty. invalidateAll below replaces it with the full-rebind bit.
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    this.infoButton = (ImageButton) bindings[1];
    this.infoButton.setTag((Object) null);
    this.forecastDiagram = (ForecastDiagram) bindings[2];
    this.forecastDiagram.setTag((Object) null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      // The model is stored before the flag is raised, so the rebind that requestRebind schedules
      // reads the new model.
      this.viewModel = (PrognosisForecastInfoViewModel) variable;
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelDescriptionRes = 0;
    ForecastDiagramViewModel viewModelInfo = null;

    // Snapshot and clear under the lock. A setVariable arriving after this point sets 0x1 again
    // and triggers another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PrognosisForecastInfoViewModel viewModel = (PrognosisForecastInfoViewModel) this.viewModel;
    if ((dirtyFlags & 0x3L) != 0) {

      // read viewModel != null
      boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      // With no view model, both reads are skipped, leaving a null diagram model and resource id 0
      // for the updates below.
      if (viewModelJavaLangObjectNull) {
        // read viewModel.diagramViewModel, which must have been initialized
        viewModelInfo = viewModel.diagramViewModel;
        // An unset diagramViewModel aborts the whole rebind with
        // UninitializedPropertyAccessException before the title resource is read.
        if (viewModelInfo == null) {
          Intrinsics.throwUninitializedPropertyAccessException("diagramViewModel");
          throw null;
        }

        // read viewModel.descriptionRes
        viewModelDescriptionRes = viewModel.getDescriptionRes();
      }
    }
    // Only a full rebind, for example flags 0x2 after invalidateAll, attaches the click listener.
    // A plain model change with flags 0x1 keeps the existing one.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewBindingAdapter.setOnClick(this.infoButton, clickListener, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.forecastDiagram.setViewModel(viewModelInfo);
      this.titleText.setText(viewModelDescriptionRes);
    }
  }
  @Override
  public final void onClick(int sourceId) {
    // localize instance field
    BaseViewModel viewModel = (PrognosisForecastInfoViewModel) this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // A click before any view model is set is dropped. sourceId is not checked because only one
    // listener exists.
    if (viewModelJavaLangObjectNull) {
      viewModel.sendUiEvent(ForecastInfoEmpty.INSTANCE);
    }
  }
}
