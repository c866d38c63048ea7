/*
 * Base fragment that connects its AnnouncementFragment subclass to a Hilt fragment component. On
 * attach it creates one fragment-bound context wrapper and, once per instance, calls inject() on
 * the component that generatedComponent() lazily obtains. getContext() and onGetLayoutInflater()
 * then serve that wrapped context instead of the raw host context. The component manager uses
 * double-checked locking on componentLock.
 */
package de.zalnolor.incontrol.application.announcement;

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

import app.announcement.AnnouncementComponent;

import de.zalnolor.incontrol.application.ViewModelFragment;
import de.zalnolor.zuhauseplus.R;

import hilt.ViewModelFactories;

public abstract class Hilt_AnnouncementFragment<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelFragment<ARGS, B, SE, VM> implements GeneratedComponentHolder {
	/**
	 * Volatile so that the unlocked null check sees a manager only after its construction is
	 * complete.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	/**
	 * Created from super.getContext() on the first ensureContextWrapper call and reused from then
	 * on.
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;

	public boolean isHiltContext;

	public Hilt_AnnouncementFragment() {
		super(R.layout.fragment_announcement, AnnouncementViewModel.class);
	}

	@Override
	public final Context getContext() {
		// Returns null while unattached, unless isHiltContext was set to true during an earlier
		// attach.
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
		// super.onAttach runs first so that super.getContext() is non-null when the wrapper is
		// created.
		ensureContextWrapper();
		// The flag keeps the component call to one, even if both onAttach overloads run.
		if (!injected) {
			injected = true;
			AnnouncementComponent component = (AnnouncementComponent) generatedComponent();
			// Throws ClassCastException unless this instance is an AnnouncementFragment.
			AnnouncementFragment fragment = (AnnouncementFragment) this;
			component.inject();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Layouts inflated for this fragment get a context wrapped around the inflater's own
		// context and this fragment.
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
		// Passes when no wrapper exists yet or when the wrapper's activity is this same activity.
		// Otherwise it fails with the given message.
		Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			AnnouncementComponent component = (AnnouncementComponent) generatedComponent();
			AnnouncementFragment fragment = (AnnouncementFragment) this;
			component.inject();
		}
	}
}
