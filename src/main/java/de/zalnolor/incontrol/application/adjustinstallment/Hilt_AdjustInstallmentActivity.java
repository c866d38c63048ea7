/*
 * Base activity that connects its subclass to a Hilt activity component. The constructor registers
 * an ActivityInjectionCallback for this instance. generatedComponent() returns the component from
 * a single ActivityComponentManager, which is built on first use. The default ViewModel factory is
 * wrapped so that view models can come from that component.
 */
package de.zalnolor.incontrol.application.adjustinstallment;

import component.GeneratedComponentHolder;

import androidx.lifecycle.ViewModelProvider;

import app.installment.ActivityInjectionCallback;

import de.zalnolor.incontrol.common.CommonActivity;

import hilt.ViewModelFactories;

/**
 * Holds the lazily created activity component manager; generatedComponent() creates it on first use and returns its
 * component.
 */
public abstract class Hilt_AdjustInstallmentActivity extends CommonActivity implements GeneratedComponentHolder {
	/**
	 * Volatile so that a thread reading a non-null manager outside the lock also sees it fully
	 * built. It is assigned only inside the componentLock block.
	 */
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public Hilt_AdjustInstallmentActivity() {
		addOnContextAvailableListener(new ActivityInjectionCallback(this));
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is passed in for ViewModelFactories to wrap.
		return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
	}
}
