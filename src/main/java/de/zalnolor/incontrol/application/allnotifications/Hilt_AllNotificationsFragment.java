package de.zalnolor.incontrol.application.allnotifications;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import allnotifications.AllNotificationsComponent;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.a_2;

public abstract class Hilt_AllNotificationsFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentManagerHolder {
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public ViewComponentManager$FragmentContextWrapper contextWrapper;

	public boolean isHiltContext;

	public Hilt_AllNotificationsFragment() {
		super(R.layout.fragment_all_notifications, AllNotificationsViewModel.class);
	}

	@Override
	public final Context getContext() {
		// With no host context, this returns null unless isHiltContext was recorded true;
		// otherwise it returns the cached wrapper.
		if (super.getContext() == null && !isHiltContext) {
			return null;
		}

		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final Object H() {
		// Double-checked locking. Volatile makes the published manager visible across threads, and
		// the lock creates exactly one.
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
		return a_2.b(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		// Both onAttach overloads can run for one attach, so the flag limits injection to a single
		// time.
		if (!injected) {
			injected = true;
			AllNotificationsComponent component = (AllNotificationsComponent) H();
			AllNotificationsFragment fragment = (AllNotificationsFragment) this;
			component.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Inflated views get a context wrapper bound to this fragment instead of the plain host
		// context.
		return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
	}

	public final void ensureContextWrapper() {
		// The wrapper is built once. isHiltContext is read from the context present then and is
		// never refreshed.
		if (contextWrapper == null) {
			Context context = super.getContext();
			contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
			isHiltContext = wf.a_2.a(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
		// An existing wrapper must belong to the same activity now attaching. A re-attach to
		// another activity fails this condition.
		b1.a_2.l(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			AllNotificationsComponent component = (AllNotificationsComponent) H();
			AllNotificationsFragment fragment = (AllNotificationsFragment) this;
			component.inject();
		}
	}
}
