/*
 * Connects a BrineNiaViewModel's seven LiveData fields to the overview cards and the content
 * layout, and turns the action button click into an installment fetch. Field changes and
 * view-model swaps only set bits in dirtyFlags. executeBindings later takes and clears those bits
 * under the lock, re-reads only the matching LiveData and pushes each value to its card. The ids 0
 * to 6 in onFieldChange are the ids executeBindings uses to register each LiveData, so a change on
 * id 1 sets 0x2 and later refreshes only stateCardMedium.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.lifecycle.MutableLiveData;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.brinenia.BrineNiaViewModel;
import de.zalnolor.incontrol.commonui.views.banktransfercard.BankTransferCard;
import de.zalnolor.incontrol.commonui.views.directdebitcard.DirectDebitCard;
import de.zalnolor.incontrol.commonui.views.installmentcard.InstallmentCard;
import de.zalnolor.incontrol.commonui.views.installmentlistcard.InstallmentListCard;
import de.zalnolor.incontrol.commonui.views.statecardlarge.StateCardLarge;
import de.zalnolor.incontrol.commonui.views.statecardmedium.StateCardMedium;
import de.zalnolor.zuhauseplus.R;

import app.contract3.ContractContainer;
import app.directdebit.DirectDebitCardItem;
import app.meterreading3.BaseViewModel;
import app.state3.StateCardMediumViewModel;
import app.ui2.NonNullLiveData;
import app.util.QuatatoUtils;
import app.bankcard.BankCardData;
import installment2.InstallmentListCardViewModel;
import app.installment.InstallmentState;
import brinenia.BrineNiaResultHandler;
import statecard.StateCardLargeViewModel;

/**
 * Binds the seven observed LiveData fields of BrineNiaViewModel to the overview cards,
 * and sends the action button's click back to the view model.
 */
public final class BrineNiaBinding extends ViewModelBinding implements ClickListener.ClickHandler {

	/**
	 * Built with this binding as handler and id 1; onClick below never reads the id, because this
	 * is the only listener.
	 */
	public final ClickListener listener;

	public final Button actionButton;
	public final BankTransferCard bankTransferCard;
	public final LinearLayout contentLayout;
	public final DirectDebitCard directDebitCard;
	public final InstallmentCard installmentCard;
	public final InstallmentListCard installmentListCard;
	public final StateCardLarge stateCardLarge;
	public final StateCardMedium stateCardMedium;

	// Bits 0-6 track the observed LiveData fields, 0x80 the view model, 0x100 a full rebind.
	public long dirtyFlags = -1;

	/**
	 * mapBindings fills nine slots from the layout: slot 0 is the outer LinearLayout and slots 1
	 * to 8 are the cards, the content layout and the button. Each view's tag is cleared once it
	 * has been captured.
	 */
	public BrineNiaBinding(final DataBindingComponent component, final View root) {
		// Seven is the number of field ids, 0 to 6, that onFieldChange handles and executeBindings registers.
		super(component, root, 7);
		final Object[] bindings = ViewDataBinding.mapBindings(component, root, 9, null, null);

		((LinearLayout) bindings[0]).setTag(null);

		stateCardLarge = (StateCardLarge) bindings[1];
		stateCardLarge.setTag(null);

		stateCardMedium = (StateCardMedium) bindings[2];
		stateCardMedium.setTag(null);

		installmentCard = (InstallmentCard) bindings[3];
		installmentCard.setTag(null);

		directDebitCard = (DirectDebitCard) bindings[4];
		directDebitCard.setTag(null);

		bankTransferCard = (BankTransferCard) bindings[5];
		bankTransferCard.setTag(null);

		installmentListCard = (InstallmentListCard) bindings[6];
		installmentListCard.setTag(null);

		contentLayout = (LinearLayout) bindings[7];
		contentLayout.setTag(null);

		actionButton = (Button) bindings[8];
		actionButton.setTag(null);

		// Storing the binding under R.id.dataBinding lets data binding find this instance again
		// from its root view.
		root.setTag(R.id.dataBinding, this);

		listener = new ClickListener(this, 1);

		// Replaces the initial -1 with 0x100, so the first executeBindings reads every LiveData
		// and also attaches the click listener.
		invalidateAll();
	}

	@Override
	protected final boolean onFieldChange(final int fieldId, final Object object, final int changeType) {
		// Each case turns field id n into bit 1<<n, so id 4 (bankTransferCard) gives 16. Only
		// changeType 0 marks the field dirty; any other change type returns false and sets
		// nothing.
		switch(fieldId) {
			case 0: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					// Bits are only ORed in here and never cleared, so several changes between two
					// passes merge into one rebind.
					synchronized(this) {
						dirtyFlags |= 1L;
					}
					return true;
				}
				return false;
			}
			case 1: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 2L;
					}
					return true;
				}
				return false;
			}
			case 2: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 4L;
					}
					return true;
				}
				return false;
			}
			case 3: {
				final NonNullLiveData<?> liveData = (NonNullLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 8L;
					}
					return true;
				}
				return false;
			}
			case 4: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 16L;
					}
					return true;
				}
				return false;
			}
			case 5: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 32L;
					}
					return true;
				}
				return false;
			}
			case 6: {
				final MutableLiveData<?> liveData = (MutableLiveData<?>) object;
				if (changeType == 0) {
					synchronized(this) {
						dirtyFlags |= 64L;
					}
					return true;
				}
				return false;
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		boolean variableSet = true;

		// Only variable id 16 is accepted; any other id leaves viewModel untouched and returns
		// false.
		if(16 == variableId) {
			viewModel = (BrineNiaViewModel) value;
			synchronized(this) {
				// 0x80 is part of every LiveData mask in executeBindings, so a new view model
				// re-reads all seven fields but does not reattach the click listener, which needs
				// 0x100.
				dirtyFlags |= 128L;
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
		boolean isContentVisible = false;

		long dirtyFlags;
		// Taking a snapshot and zeroing the field inside the lock means a bit set while the views
		// are being updated stays set for the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Each local stays null unless its mask matches, and the setter block below tests the same
		// masks, so a card whose bit is clear is never handed that null.
		StateCardLargeViewModel stateCardLargeVM = null;
		StateCardMediumViewModel stateCardMediumVM = null;
		InstallmentState installmentDetailVM = null;
		DirectDebitCardItem directDebitVM = null;
		BankCardData bankTransferVM = null;
		InstallmentListCardViewModel installmentListVM = null;

		final BrineNiaViewModel vm = (BrineNiaViewModel) viewModel;
		// 0x1FF covers every bit this binding uses. Each inner test pairs one field bit with
		// 0x180; for example 0x184 is field 2 (stateCardLarge) plus the view-model and full-rebind
		// bits.
		if((0x1FF & dirtyFlags) != 0) {
			if((dirtyFlags & 0x181) != 0) {
				final MutableLiveData<InstallmentListCardViewModel> liveData = (vm != null) ? vm.installmentListCard : null;
				// Re-registering under id 0 points observation at the current view model's
				// LiveData, so onFieldChange case 0 tracks that instance; with no view model, null
				// is registered.
				updateLiveDataRegistration(0, liveData);
				installmentListVM = (liveData != null) ? liveData.getValue() : null;
			}
			if((dirtyFlags & 0x182) != 0) {
				final MutableLiveData<StateCardMediumViewModel> liveData = (vm != null) ? vm.stateCardMedium : null;
				updateLiveDataRegistration(1, liveData);
				stateCardMediumVM = (liveData != null) ? liveData.getValue() : null;
			}
			if((dirtyFlags & 0x184) != 0) {
				final MutableLiveData<StateCardLargeViewModel> liveData = (vm != null) ? vm.stateCardLarge : null;
				updateLiveDataRegistration(2, liveData);
				stateCardLargeVM = (liveData != null) ? liveData.getValue() : null;
			}
			if((dirtyFlags & 0x188) != 0) {
				final NonNullLiveData<Boolean> liveData = (vm != null) ? vm.contentVisible : null;
				updateLiveDataRegistration(3, liveData);
				// safeUnbox turns a null Boolean into false, so a missing view model or an empty
				// LiveData passes false to setVisibleOrGone.
				isContentVisible = ViewDataBinding.safeUnbox((liveData != null) ? liveData.getValue() : null);
			}
			if((dirtyFlags & 0x190) != 0) {
				final MutableLiveData<BankCardData> liveData = (vm != null) ? vm.bankTransferCard : null;
				updateLiveDataRegistration(4, liveData);
				bankTransferVM = (liveData != null) ? liveData.getValue() : null;
			}
			if((dirtyFlags & 0x1A0) != 0) {
				final MutableLiveData<InstallmentState> liveData = (vm != null) ? vm.installmentCard : null;
				updateLiveDataRegistration(5, liveData);
				installmentDetailVM = (liveData != null) ? liveData.getValue() : null;
			}
			if((dirtyFlags & 0x1C0) != 0) {
				final MutableLiveData<DirectDebitCardItem> liveData = (vm != null) ? vm.directDebitCard : null;
				updateLiveDataRegistration(6, liveData);
				directDebitVM = (liveData != null) ? liveData.getValue() : null;
			}
		}

		// Example: only stateCardMedium changed, so dirtyFlags is 0x2. Since 0x2 & 0x184 is 0,
		// stateCardLarge is skipped and only the 0x182 block runs.
		if((dirtyFlags & 0x184) != 0) {
			this.stateCardLarge.setViewModel(stateCardLargeVM); }
		if((dirtyFlags & 0x182) != 0) {
			this.stateCardMedium.setViewModel(stateCardMediumVM); }
		if((dirtyFlags & 0x1A0) != 0) {
			this.installmentCard.setViewModel(installmentDetailVM); }
		if((dirtyFlags & 0x1C0) != 0) {
			this.directDebitCard.setViewModel(directDebitVM); }
		if((dirtyFlags & 0x190) != 0) {
			this.bankTransferCard.setViewModel(bankTransferVM); }
		if((dirtyFlags & 0x181) != 0) {
			this.installmentListCard.setViewModel(installmentListVM); }
		if((dirtyFlags & 0x188) != 0) { QuatatoUtils.setVisibleOrGone(this.contentLayout, isContentVisible);
		}
		// The listener reads viewModel at click time, so swapping the view model needs no
		// reattachment.
		if((dirtyFlags & 0x100) != 0) { ViewBindingAdapter.setOnClick(this.actionButton, listener, true); }
	}

	@Override
	public final void onClick(final int viewId) {
		// If the view model or its active contract is missing, the click does nothing.
		final BrineNiaViewModel vm = (BrineNiaViewModel) viewModel;
		if(vm != null) {
			final ContractContainer container = vm.dataInteractor.getActiveContract();
			if(container != null) {
				// Each click starts a new installment fetch for the current contract, and
				// BrineNiaResultHandler handles the result.
				BaseViewModel.subscribeToSingle(vm, vm.installmentRepository.fetchInstallments(container), new BrineNiaResultHandler(vm));
			}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x100;
		}
		requestRebind();
	}
}
