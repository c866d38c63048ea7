/*
 * Gives MellaFenEditActivity Hilt support on top of ViewModelActivity: the constructor fixes the
 * layout and view model class, an instance initializer registers a context-available listener
 * built from the activity, the activity component is created lazily under double-checked locking,
 * and the default view model factory is wrapped with Hilt's.
 */
package de.zalnolor.incontrol.application.meterreadings.counterrecordedit;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.application.ViewModelActivity;
import de.zalnolor.zuhauseplus.R;

import mellafen.MellaFenEditActivityComponent;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

/**
An activity that can be injected via Hilt.
 */
public abstract class Hilt_MellaFenEditActivity<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>>
        extends ViewModelActivity<ARGS, B, SE, VM>
        implements GeneratedComponentHolder {

    public Hilt_MellaFenEditActivity() {
        // Every subclass gets this layout and MellaFenEditActivityViewModel, whatever type it
        // binds to VM.
        super(R.layout.activity_counter_record_edit, MellaFenEditActivityViewModel.class);
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once a manager exists; the inner check stops two
        // threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the inherited default, which stays as its fallback.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;
    {
        // Runs as part of construction, so the listener is already registered when the activity's
        // context becomes available.
        addOnContextAvailableListener(new MellaFenEditActivityComponent(((MellaFenEditActivity) this)));
    }
}
