package app.injection;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Only stores the component and module it was given; both are fixed after construction. The saved
 * state handle and the view-model lifecycle that Hilt's factory hands over are not kept: no binding
 * of the view-model component reads them.
 */
public final class ProviderFactory implements ViewModelComponentBuilder {

    public final AppComponentImpl component;
    public final ServiceComponent module;

    public ProviderFactory(AppComponentImpl component, ServiceComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final ProviderFactory savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public final ProviderFactory viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    /**
     * A new view-model component for every view model, over the same app and activity-retained
     * components.
     */
    @Override
    public final ViewModelFactories build() {
        return new ViewModelFactories(component, module);
    }
}
