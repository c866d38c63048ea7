/*
 * Binds an onboarding tile layout that shows no model data. The constructor collects four view
 * slots, hands an optional view in slot 1 to ViewUtils.bind and registers itself on the root view.
 * executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import ui.cards.OnboardingPage1;
import views.ViewUtils;

public final class TileBinding extends PlainBaseBinding {

	public static final SparseIntArray viewIndexMap = new SparseIntArray();

	public long dirtyFlags = -1;

	static {
		// Slot 3 is filled through this id map, not through a binding tag.
		viewIndexMap.put(R.id.tile_one_text, 3);
	}

	public TileBinding(final DataBindingComponent component, final View root) {
		super(component, root);
		final Object[] bindings = ViewDataBinding.mapBindings(component, root, 4, null, viewIndexMap);

		final TextView tileOneText = (TextView) bindings[3];

		// Slot 1 may be null, so ViewUtils.bind runs only when the layout contains that view.
		if(bindings[1] != null) {
			ViewUtils.bind((View) bindings[1]);
		}

		final ConstraintLayout card = (ConstraintLayout) bindings[0];
		card.setTag(null);

		if(bindings[2] != null) {
			final View includedView = (View) bindings[2];
		}

		root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	@Override
	protected final boolean onFieldChange(final int fieldId, final Object object, final int changeType) {
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object value) {
		if(16 == variableId) {
			final OnboardingPage1 model = (OnboardingPage1) value;
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected final void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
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
		// After this call, hasPendingBindings reports true until executeBindings zeroes the flags;
		// no other method here sets them.
		synchronized(this) {
			dirtyFlags = 0x2;
		}
		requestRebind();
	}
}
