/*
 * Bottom-sheet base fragment that connects its RalneRenFragment subclass to a Hilt fragment
 * component, using the contract-unsupported layout. On attach it builds one fragment-bound context
 * wrapper and, guarded by injected, calls inject() on the component that generatedComponent()
 * obtains lazily. getContext() and onGetLayoutInflater() return that wrapped context. The wrapper,
 * isHiltContext and the component manager are cached for the life of the instance.
 */
package de.zalnolor.incontrol.application.ralneren;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import component.GeneratedComponentHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import ralneren.RalneRenComponent;

import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

public abstract class Hilt_RalneRenFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelBottomSheetFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
	/**
	 * Volatile so that a non-null value seen without the lock refers to a completely constructed
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Only ensureContextWrapper assigns this, and only while it is still null.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public boolean isHiltContext;

	public Hilt_RalneRenFragment() {
		super(R.layout.fragment_contract_unsupported, RalneRenViewModel.class);
	}

	@Override
	public final Context getContext() {
		// Gives null before the first attach. After a detach, it gives null only while
		// isHiltContext is false.
		if (super.getContext() == null && !isHiltContext) {
			return null;
		}

		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Called after super.onAttach, because super.getContext() returns the host context only
		// after that call.
		ensureContextWrapper();
		// Ensures inject() runs once per instance, whichever onAttach overload arrives first.
		if (!injected) {
			injected = true;
			RalneRenComponent component = (RalneRenComponent) generatedComponent();
			// The cast throws ClassCastException unless this instance is a RalneRenFragment.
			RalneRenFragment fragment = (RalneRenFragment) this;
			component.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated for this fragment receive a context that wraps the inflater's context
		// together with this fragment.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
			isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
		// A second attach must use the activity the existing wrapper was built for. Otherwise this
		// throws with the given message.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			RalneRenComponent component = (RalneRenComponent) generatedComponent();
			RalneRenFragment fragment = (RalneRenFragment) this;
			component.inject();
		}
	}
}
