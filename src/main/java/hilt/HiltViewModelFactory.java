/*
 * ViewModel factory that routes a class whose name is in a given set to a saved-state factory
 * built from a component builder, and any other class to a delegate factory. Both create overloads
 * test the same set, so membership alone decides the path.
 */
package hilt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import javax.inject.Provider;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final Set<String> classNames;
    public final ViewModelProvider.Factory delegate;
    /**
     * Built once per factory from the component builder handed to the constructor.
     */
    public final SavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactory(Set<String> classNames, ViewModelProvider.Factory delegate, ViewModelComponentBuilder stateRegistry) {
        this.classNames = classNames;
        this.delegate = delegate;
        this.savedStateFactory = new SavedStateViewModelFactory(stateRegistry);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matching uses the fully qualified class name from getName, so the set must hold names in
        // that form.
        if (this.classNames.contains(modelClass.getName())) {
            // never returns a model for these classes
            this.savedStateFactory.create(modelClass);
            throw null;
        }
        return this.delegate.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls, CreationExtras extras) {
        if (this.classNames.contains(cls.getName())) {
            return this.savedStateFactory.create(cls, extras);
        }
        return this.delegate.create(cls, extras);
    }

    /**
     * Entry point giving the map from class name to ViewModel provider that the saved-state
     * factory looks up by getName.
     */
    public interface ViewModelProvidersEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();
    }
}
