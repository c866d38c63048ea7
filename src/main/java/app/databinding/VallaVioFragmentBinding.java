/*
 * Binds a VallaVioViewModel to three invoice cards inside a scroll view. The model's uiState
 * LiveData feeds the invoice card, its effects LiveData feeds the list card, and its listener
 * feeds the explanation card. Once the model is set, executeBindings registers both LiveData
 * objects in observable slots 0 and 1. A new value in either one reaches onFieldChange and sets
 * that source's bit, and the next pass pushes the current value into only the card that depends on
 * it.
 */
package app.databinding;

import androidx.lifecycle.MutableLiveData;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.vallavio.VallaVioViewModel;
import de.zalnolor.incontrol.commonui.views.invoicecard.InvoiceCard;
import de.zalnolor.incontrol.commonui.views.invoiceexplanationcard.InvoiceExplanationCard;
import de.zalnolor.incontrol.commonui.views.invoicelistcard.InvoiceListCard;
import de.zalnolor.zuhauseplus.R;

import app.invoice.InvoiceCardViewModel;
import app.invoice2.InvoiceListCardViewModel;
import app.explanation.InvoiceExplanationViewModel;

public final class VallaVioFragmentBinding extends ViewModelBinding2  {

    /**
     * Bits: 0x1 is the effects value, 0x2 the uiState value, 0x4 a replaced model and 0x8 full
     * invalidation. -1 marks everything dirty until the constructor invalidates.
     */
    public long dirtyFlags = -1;
    public final InvoiceCard invoiceCard;
    public final InvoiceExplanationCard explanationCard;
    public final InvoiceListCard listCard;

    public VallaVioFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Four tagged slots with no id table: the scroll view at 0, then the invoice card, the
        // explanation card and the list card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private VallaVioFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 2 matches the two numbers, 0 and 1, that onFieldChange dispatches on.
        super(bindingComponent, root, 2);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.invoiceCard = (InvoiceCard) bindings[1];
        this.invoiceCard.setTag(null);
        this.explanationCard = (InvoiceExplanationCard) bindings[2];
        this.explanationCard.setTag(null);
        this.listCard = (InvoiceListCard) bindings[3];
        this.listCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<InvoiceListCardViewModel> viewModelEffects = null;
        app.invoice2.InvoiceListCardViewModel viewModelEffectsD = null;
        MutableLiveData<InvoiceCardViewModel> viewModelUiState = null;
        InvoiceExplanationViewModel viewModelListener = null;
        app.invoice.InvoiceCardViewModel viewModelUiStateD = null;
        VallaVioViewModel viewModel = (VallaVioViewModel) this.viewModel;

        // Example: a new uiState value sets 0x2. 0x2 & 0xe is nonzero, while 0x2 & 0xd and 0x2 &
        // 0xc are 0, so only the invoice card is rebound. Setting the model sets 0x4, which passes
        // all three masks.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.getEffects()
                    viewModelEffects = viewModel != null ? viewModel.getEffects() : null;
                    // Called with 0 here and 1 for uiState below, null included. onFieldChange routes the same
                    // two numbers to their change handlers.
                    updateLiveDataRegistration(0, viewModelEffects);


                // A LiveData that has no value yet returns null from getValue, and that null is
                // passed on to the list card.
                if (viewModelEffects != null) {
                    // read viewModel.getEffects().getValue()
                    viewModelEffectsD = viewModelEffects.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.getUiState()
                    viewModelUiState = viewModel != null ? viewModel.getUiState() : null;
                    // With a null model this passes null too, which drops any observer still
                    // attached to the previous model's LiveData.
                    updateLiveDataRegistration(1, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.getUiState().getValue()
                    viewModelUiStateD = viewModelUiState.getValue();
                }
            }
            // The listener is not observed, so it is read again only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getListener()
                    viewModelListener = viewModel.getListener();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the model or its uiState is null, the card receives null.
            this.invoiceCard.setViewModel(viewModelUiStateD);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.explanationCard.setViewModel(viewModelListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.listCard.setViewModel(viewModelEffectsD);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask, so a full pass registers both LiveData objects again and
            // rebinds all three cards.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int cangedBit, Object changedVar, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls: 0 is effects and 1 is
        // uiState.
        switch (cangedBit) {
        case 0 :
            return onChangeViewModelEffects((MutableLiveData<InvoiceListCardViewModel>) changedVar, fieldId);
        case 1 :
            return onChangeViewModelUiState((MutableLiveData<InvoiceCardViewModel>) changedVar, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelEffects(MutableLiveData<InvoiceListCardViewModel> ViewModelEffects, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUiState(MutableLiveData<InvoiceCardViewModel> ViewModelUiState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the only accepted variable; any other id returns false and leaves the flags
        // unchanged.
        if (16 == variableId) {
            viewModel = (VallaVioViewModel) variable;
            synchronized (this) {
                // 0x4 alone makes the next pass read effects, uiState and listener again from the
                // new model and move both LiveData registrations to it.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
