package app.injection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;
import hilt.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component as Hilt's saved-state factory sees it: it asks the component for the
 * provider of a view-model class, by the class's name.
 */
public abstract class ViewModelFactoriesBase implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelProvidersEntryPoint {

    public abstract Map<String, Provider<ViewModel>> viewModelFactoryMap();

    @Override
    public final Map<String, Provider<ViewModel>> getViewModelProviders() {
        return viewModelFactoryMap();
    }
}
