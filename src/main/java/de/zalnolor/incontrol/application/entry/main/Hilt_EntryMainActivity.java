/*
 * Gives the entry main activity a lazily built ActivityComponentManager and a ViewModel factory
 * routed through ViewModelFactories. The constructor also registers an
 * EntryMainActivityInitializer, which runs once the activity's context becomes available.
 */
package de.zalnolor.incontrol.application.entry.main;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.entry.effects.EntryMainActivityInitializer;
import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import de.zalnolor.incontrol.application.ViewModelActivity;
import de.zalnolor.zuhauseplus.R;
import hilt.ViewModelFactories;

public abstract class Hilt_EntryMainActivity<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelActivity<ARGS, B, SE, VM> implements GeneratedComponentHolder {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_EntryMainActivity() {
        super(R.layout.activity_entry_main, EntryMainActivityViewModel.class);
        // Registered in the constructor so the listener is already in place when androidx makes
        // the context available, which happens before onCreate.
        addOnContextAvailableListener(new EntryMainActivityInitializer((EntryMainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field: one ActivityComponentManager is built
        // even if several threads ask first.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to ViewModelFactories.createForActivity, and
        // the result is used for this activity's ViewModels.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
