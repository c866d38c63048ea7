/*
 * Wires four clickable views of the migration info screen to MigrateInfoViewModel UI events and
 * binds no data. Each view gets its own ClickListener with an id from 1 to 4. onClick maps that id
 * to an event posted on the current view model: 1 (loginLinkText) to MyEnergyKeyRequested, 2
 * (continueButton) to NextRequested, and 3 (safeLinkText) and 4 (infoButton) to BackRequested. The
 * listeners are attached only when invalidateAll forces a full rebind.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.migrateinfo.MigrateInfoViewModel;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.zuhauseplus.R;

import migrationinfo.BackRequested;
import migrationinfo.MyEnergyKeyRequested;
import migrationinfo.NextRequested;

public final class MigrateInfoBinding extends ButtonTextBinding implements ClickListener.ClickHandler {

	/**
	 * Gives slots 5 to 8 of the 9-slot bindings array to untagged views; slots 7 and 8 go to
	 * ButtonTextBinding, while 5 and 6 are cast but kept nowhere.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	public final ClickListener continueListener;
	public final ClickListener infoButtonListener;
	public final ClickListener loginLinkListener;
	public final ClickListener safeLinkListener;

	public final Button continueButton;
	public final ImageButton infoButton;
	public final LinkableTextView loginLinkText;
	public final LinkableTextView safeLinkText;

	public long dirtyFlags = -1;

	static {
		viewIndexMap.put(R.id.ivLoginCheck, 5);
		viewIndexMap.put(R.id.tvLoginEverythingTitle, 6);
		viewIndexMap.put(R.id.ivSafeCheck, 7);
		viewIndexMap.put(R.id.tvSafeTitle, 8);
	}

	public MigrateInfoBinding(final DataBindingComponent component, final View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, viewIndexMap));
	}

	/**
	 * The public constructor delegates here so that the array exists before super is called, which
	 * lets the superclass receive the image and text view from slots 7 and 8.
	 */
	private MigrateInfoBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
		super(root, (ImageView) bindings[7], (TextView) bindings[8], component);

		final ImageView loginCheck = (ImageView) bindings[5];
		final TextView loginEverythingTitle = (TextView) bindings[6];

		((FrameLayout) bindings[0]).setTag(null);

		loginLinkText = (LinkableTextView) bindings[1];
		loginLinkText.setTag(null);

		continueButton = (Button) bindings[2];
		continueButton.setTag(null);

		safeLinkText = (LinkableTextView) bindings[3];
		safeLinkText.setTag(null);

		infoButton = (ImageButton) bindings[4];
		infoButton.setTag(null);

		root.setTag(R.id.dataBinding, this);

		// These ids must match the cases in onClick, because an id with no case there posts
		// nothing.
		infoButtonListener = new ClickListener(this, 4);
		continueListener = new ClickListener(this, 2);
		safeLinkListener = new ClickListener(this, 3);
		loginLinkListener = new ClickListener(this, 1);

		invalidateAll();
	}

	@Override
	protected final boolean onFieldChange(final int fieldId, final Object object, final int changeType) {
		switch(fieldId) {
			default: {
				return false;
			}
		}
	}

	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		boolean variableSet = true;

		// Only id 16 is accepted. It sets bit 0x1, which executeBindings never tests, so a new
		// view model triggers a pass that writes no views.
		if(16 == variableId) {
			viewModel = (MigrateInfoViewModel) value;
			synchronized(this) {
				dirtyFlags |= 1L;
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
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		// Bit 0x2 is set only by invalidateAll, so the listeners are attached at construction and
		// again on each full invalidation.
		if((dirtyFlags & 2) != 0) {
			ViewBindingAdapter.setOnClick(this.loginLinkText, loginLinkListener, true);
			ViewBindingAdapter.setOnClick(this.continueButton, continueListener, true);
			ViewBindingAdapter.setOnClick(this.safeLinkText, safeLinkListener, true);
			ViewBindingAdapter.setOnClick(this.infoButton, infoButtonListener, true);
		}
	}

	@Override
	public final void onClick(final int viewId) {
		// viewModel is read at click time, so a click reaches whichever view model was set last,
		// and does nothing while none is set.
		MigrateInfoViewModel vm;
		switch(viewId) {
			case 1: {
				vm = (MigrateInfoViewModel) viewModel;
				if(vm != null) {
					vm.postUiEvent(MyEnergyKeyRequested.INSTANCE);
				}
				break;
			}
			case 2: {
				vm = (MigrateInfoViewModel) viewModel;
				if(vm != null) {
					vm.postUiEvent(NextRequested.INSTANCE);
				}
				break;
			}
			case 4: {
				vm = (MigrateInfoViewModel) viewModel;
				if(vm != null) {
					vm.postUiEvent(BackRequested.INSTANCE);
				}
				break;
			}
			case 3: {
				vm = (MigrateInfoViewModel) viewModel;
				if(vm != null) {
					vm.postUiEvent(BackRequested.INSTANCE);
				}
				break;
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
			dirtyFlags = 0x2;
		}
		requestRebind();
	}
}
