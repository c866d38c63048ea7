/*
 * Binds a prognosis consumption card: a title text, an info button and a consumption diagram are
 * filled from a PrognosisConsumptionInfoViewModel. Setting the view model (variable id 16) sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock. When either bit is set, it rebuilds the title from the contract type and hands the
 * diagram its own view model; the click listener is attached only on bit 0x2. A tap on the info
 * button reaches onClick, which sends an empty-arguments UI event to the view model when one is
 * set.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import contracts.ContractTypeValue;
import de.zalnolor.incontrol.application.prognosis.consumptioninfo.PrognosisConsumptionInfoViewModel;
import de.zalnolor.incontrol.commonui.views.consumptiondiagram.ConsumptionDiagram;
import de.zalnolor.zuhauseplus.R;
import diagram.ConsumptionDiagramViewModel;
import app.contract3.ContractType;
import app.format2.DisplayFormatter;
import app.ui.common.LocalizedFormatter;
import action.PrognosisEmptyArguments;

import kotlin.NoWhenBranchMatchedException;

public final class ConsumptionInfoBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    /**
     * Starts at -1 so every bit is dirty until the constructor's invalidateAll() replaces it with
     * 2.
     */
    public long dirtyFlags = -1L;
    // The label case of each ContractTypeValue, by ordinal (electricity, gas, water, heat
    // electricity, charging electricity, unknown).
    private static final int[] CONSUMPTION_LABEL_CASES = {1, 2, 5, 3, 4, 6};

    public final ImageButton infoButton;

    public final TextView titleText;

    public final ConsumptionDiagram consumptionDiagram;

    /**
     * Id 1 is handed back to onClick, which has a single action and ignores the id.
     */
    public final ClickListener infoClickListener = new ClickListener(this, 1);

    public ConsumptionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's 4 views into an array that the private constructor unpacks by
        // index: the card is slot 0, the button slot 1, the title slot 2 and the diagram slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The views are mapped before the super constructor runs.
    private ConsumptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        final LinearLayout consumptionDiagramCard1 = (LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the view during mapping.
        consumptionDiagramCard1.setTag(null);
        this.infoButton = (ImageButton) bindings[1];
        this.infoButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.consumptionDiagram = (ConsumptionDiagram) bindings[3];
        this.consumptionDiagram.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets data binding find it again
        // for that view.
        root.setTag(R.id.dataBinding, this);
        // Marks the first pass as a full bind, so the title, diagram and click listener are all
        // set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _f = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setVariable call that
            // races with this pass re-marks its bit for the next pass instead of losing it.
            _f = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrognosisConsumptionInfoViewModel viewModel = (PrognosisConsumptionInfoViewModel) this.viewModel;
        ContractTypeValue contractType = null;
        String title = null;
        // Either bit triggers the title and diagram update. After invalidateAll() the flags are 2, and 2 & 3 =
        // 2; after a new view model they are 1, and 1 & 3 = 1.
        long dirtyFlagsAndBitConstant3 = _f & 0x3L;
        ConsumptionDiagramViewModel diagramViewModel;
        if (dirtyFlagsAndBitConstant3 != 0) {
            // With no view model, contractType stays null, so the title gets an empty label and
            // the diagram is given null.
            if (viewModel != null) {
                contractType = viewModel.contractType;
                if (contractType == null) {
                    // This Kotlin intrinsic always throws, so the following throw null only
                    // satisfies the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("contractType");
                    throw null;
                }
                diagramViewModel = viewModel.diagramViewModel;
                if (diagramViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("diagramViewModel");
                    throw null;
                }
            } else {
                diagramViewModel = null;
            }
            // A new formatter is built from the root's context each time the title is recomputed.
            LocalizedFormatter formatter = LocalizedFormatter.Companion.create(getRoot().getContext());
            String consumptionLabel;
            // Example: the water value, ordinal 2, maps through the table to case 5 and gets a
            // fixed literal label; a null contract type maps to -1 and an empty label.
            switch (contractType == null ? -1 : CONSUMPTION_LABEL_CASES[contractType.ordinal()]) {
                case -1:
                    consumptionLabel = "";
                    break;
                case 1:
                    consumptionLabel = ((DisplayFormatter) formatter.getLocalization()).consumptionName(ContractType.ELECTRICITY);
                    break;
                case 2:
                    consumptionLabel = ((DisplayFormatter) formatter.getLocalization()).consumptionName(ContractType.GAS);
                    break;
                case 3:
                    consumptionLabel = ((DisplayFormatter) formatter.getLocalization()).consumptionName(ContractType.HEAT_ELECTRICITY);
                    break;
                case 4:
                    // Cases 4 and 5 use fixed literal text rather than the localization.
                    consumptionLabel = "Ladestromverbrauch";
                    break;
                case 5:
                    consumptionLabel = "Wasserverbrauch";
                    break;
                case 6:
                    consumptionLabel = ((DisplayFormatter) formatter.getLocalization()).consumptionName(ContractType.UNKNOWN);
                    break;
                default:
                    // Not reached while the table holds only the values 1 to 6.
                    throw new NoWhenBranchMatchedException();
            }
            // The chosen label is substituted into the title string resource.
            title = titleText.getResources().getString(R.string.prognosis_consumption_info_title, consumptionLabel);
        } else {
            diagramViewModel = null;
        }
        // Bit 0x2 alone attaches the listener; a new view model does not need it because onClick
        // reads the view model at tap time.
        if ((_f & 0x2L) != 0) {
            {
                ViewBindingAdapter.setOnClick(this.infoButton, infoClickListener, true);
            }
        }
        // Uses the same mask as the computation above, so the title and diagram are only written
        // when they were recomputed.
        if ((dirtyFlagsAndBitConstant3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            {
                this.consumptionDiagram.setViewModel(diagramViewModel);
            }
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which still drives the title, diagram and
            // listener updates.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the view-model variable; any other id changes nothing and returns false, and a
        // value of another type throws ClassCastException.
        if (16 == variableId) {
            this.viewModel = (PrognosisConsumptionInfoViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that variable 16 changed, before the rebind is
            // scheduled.
            notifyPropertyChanged(16);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void onClick(int id) {
        PrognosisConsumptionInfoViewModel viewModel = (PrognosisConsumptionInfoViewModel) this.viewModel;
        final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
        // A tap that arrives before a view model is set is ignored.
        if (!viewModelJavaLangObjectNull) {
            viewModel.sendUiEvent(PrognosisEmptyArguments.INSTANCE);
        }
    }
}
