/*
 * Bottom-sheet base fragment that connects its GalviTraFragment subclass to a Hilt fragment
 * component, using the contract-picker layout. On the first attach it builds a fragment-bound
 * context wrapper and calls onDone() once on the component, cast to Callback. getContext() and
 * onGetLayoutInflater() then expose that wrapper. The component manager is built lazily under
 * componentLock.
 */
package de.zalnolor.incontrol.application.galvitra;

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

import app.galvitra.Callback;

import de.zalnolor.incontrol.application.ViewModelBottomSheetFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

public abstract class Hilt_GalviTraFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelBottomSheetFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
	/**
	 * Volatile so that the lock-free null check in generatedComponent() never sees a partly built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Set once in ensureContextWrapper and never reset here, so it stays bound to the first
	 * attached context.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	/**
	 * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext() can
	 * still return the wrapper after the base context becomes null.
	 */
	public boolean isHiltContext;

	public Hilt_GalviTraFragment() {
		super(R.layout.fragment_contract_picker, GalviTraViewModel.class);
	}

	@Override
	public final Context getContext() {
		// An unattached fragment returns null here, because isHiltContext is false before the
		// first attach.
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
		ensureContextWrapper();
		// Guards against a second onDone() call when both onAttach overloads run for one attach.
		if (!injected) {
			injected = true;
			// Throws ClassCastException if the component does not implement Callback.
			Callback component = (Callback) generatedComponent();
			GalviTraFragment fragment = (GalviTraFragment) this;
			component.onDone();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflation uses a clone whose context wraps the inflater's context with this fragment.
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
		// Rejects reattaching to an activity other than the one the cached wrapper belongs to,
		// failing with the given message.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			Callback component = (Callback) generatedComponent();
			GalviTraFragment fragment = (GalviTraFragment) this;
			component.onDone();
		}
	}
}
