package hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import javax.inject.Provider;

/**
 * Holds the registry it is given; each HiltViewModelFactory builds its own instance.
 */
public final class SavedStateViewModelFactory extends androidx.lifecycle.AbstractSavedStateViewModelFactory {
    public final ViewModelComponentBuilder stateRegistry;

    public SavedStateViewModelFactory(ViewModelComponentBuilder stateRegistry) {
        super();
        this.stateRegistry = stateRegistry;
    }

    /**
     * Builds a view-model component for the model's saved state, with a lifecycle of its own whose
     * listeners run when the model is cleared, and takes the model from the component's provider
     * for that class name.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        MainThreadDispatcher lifecycle = new MainThreadDispatcher();
        ViewModelComponent component = stateRegistry.savedStateHandle(handle).viewModelLifecycle(lifecycle).build();
        Provider<ViewModel> provider = EntryPoints.get(component, HiltViewModelFactory.ViewModelProvidersEntryPoint.class)
                .getViewModelProviders().get(modelClass.getName());
        if (provider == null) {
            throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                    + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
        }
        ViewModel viewModel = provider.get();
        viewModel.addCloseable(lifecycle::dispatchToListeners);
        return (T) viewModel;
    }
}
