package hilt;

import viewmodel.ViewModelScopeBuilder;

/**
 * Holds the registry it is given; each HiltViewModelFactory builds its own instance.
 */
public final class SavedStateViewModelFactory extends androidx.lifecycle.a_2 {
    public final ViewModelScopeBuilder stateRegistry;

    public SavedStateViewModelFactory(ViewModelScopeBuilder stateRegistry) {
        super();
        this.stateRegistry = stateRegistry;
    }
}
