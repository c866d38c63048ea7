/*
 * Activity base for the prognosis steps screen that connects it to Hilt. The constructor passes
 * the layout and PrognosisStepsViewModel to ViewModelActivity and registers a
 * PrognosisStepsActivityInjector to run when the context becomes available, so injection does not
 * happen during construction. generatedComponent lazily creates one ActivityComponentManager, and
 * the view-model factory is wrapped so Hilt can supply view models.
 */
package de.zalnolor.incontrol.application.prognosis.steps;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import de.zalnolor.incontrol.application.ViewModelActivity;
import de.zalnolor.zuhauseplus.R;

import app.meterreading3.BaseViewModel;
import app.meterreading3.ScreenArguments;

import hilt.ViewModelFactories;

import injection.PrognosisStepsActivityInjector;

public abstract class Hilt_PrognosisStepsActivity<ARGS extends ScreenArguments, B extends ViewDataBinding, SE, VM extends BaseViewModel<ARGS, SE>> extends ViewModelActivity<ARGS, B, SE, VM> implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public Hilt_PrognosisStepsActivity() {
        super(R.layout.fragment_prognosis_steps, PrognosisStepsViewModel.class);
        this.componentLock = new Object();
        this.injected = false;
        // ComponentActivity dispatches context-available listeners during its onCreate, so
        // injection runs there rather than in this constructor, where no context exists yet.
        addOnContextAvailableListener(new PrognosisStepsActivityInjector((PrognosisStepsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so concurrent first calls still create
        // only one ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the activity variant of ViewModelFactories, which falls back to the default
        // factory.
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
