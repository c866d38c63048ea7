/*
 * Base fragment that connects its AllNotificationsFragment subclass to a Hilt fragment component
 * and exposes a fragment-bound context. Each onAttach overload builds the context wrapper once
 * through ensureContextWrapper. Guarded by the injected flag, it then calls inject() on the
 * component from generatedComponent(). getContext() and onGetLayoutInflater() hand out that
 * wrapped context. The manager, the wrapper and isHiltContext stay cached for the life of the
 * instance.
 */
package de.zalnolor.incontrol.application.allnotifications;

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

import allnotifications.AllNotificationsComponent;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

public abstract class Hilt_AllNotificationsFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Built once from the first attached context and never cleared here, so later attaches reuse
	 * it.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	/**
	 * Stays false until ensureContextWrapper first runs. When true, getContext() keeps returning
	 * the cached wrapper even after the base context is gone.
	 */
	public boolean isHiltContext;

	public Hilt_AllNotificationsFragment() {
		super(R.layout.fragment_all_notifications, AllNotificationsViewModel.class);
	}

	@Override
	public final Context getContext() {
		// Before any attach, both conditions hold, so the result is null. After a detach, the
		// result is null only while isHiltContext is false.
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
		// Whichever onAttach overload runs first sets the flag, so the component call happens at
		// most once per instance.
		if (!injected) {
			injected = true;
			AllNotificationsComponent component = (AllNotificationsComponent) generatedComponent();
			// The cast throws ClassCastException unless this instance is an
			// AllNotificationsFragment.
			AllNotificationsFragment fragment = (AllNotificationsFragment) this;
			component.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The clone uses a wrapper of the inflater's context plus this fragment, so views inflated
		// through it see the fragment-bound context.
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
		// A repeated attach must come from the same activity the wrapper was built for.
		// Reattaching to a different activity fails this check with the given message.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			AllNotificationsComponent component = (AllNotificationsComponent) generatedComponent();
			AllNotificationsFragment fragment = (AllNotificationsFragment) this;
			component.inject();
		}
	}
}
