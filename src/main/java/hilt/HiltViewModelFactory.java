package hilt;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.l0_2;

import extras.ViewModelExtras;

import io.ApplicationSource;

import viewmodel.ViewModelScopeBuilder;

import java.util.Map;
import java.util.Set;

/**
 * Classes whose names are in classNames go to the saved-state factory; all others go to the
 * delegate.
 */
public final class HiltViewModelFactory implements l0_2.b_2 {
    public final Set<String> classNames;
    public final l0_2.b_2 delegate;
    public final SavedStateViewModelFactory savedStateFactory;

    public HiltViewModelFactory(Set<String> classNames, l0_2.b_2 delegate, ViewModelScopeBuilder stateRegistry) {
        this.classNames = classNames;
        this.delegate = delegate;
        this.savedStateFactory = new SavedStateViewModelFactory(stateRegistry);
    }

    @Override
    public <T extends j0_2> T a(Class<T> modelClass) {
        // Matching uses the fully qualified name, so a class must be listed under its exact
        // getName() value.
        if (this.classNames.contains(modelClass.getName())) {
            // never returns a model for these classes
            this.savedStateFactory.a(modelClass);
            throw null;
        }
        return this.delegate.a(modelClass);
    }

    @Override
    public j0_2 b(Class cls, ViewModelExtras extras) {
        if (this.classNames.contains(cls.getName())) {
            // This extras-taking path is the one that returns models for listed classes.
            return this.savedStateFactory.b(cls, extras);
        }
        return this.delegate.b(cls, extras);
    }

    public interface ViewModelProvidersEntryPoint {
        Map<String, ApplicationSource<j0_2>> getViewModelProviders();
    }
}
