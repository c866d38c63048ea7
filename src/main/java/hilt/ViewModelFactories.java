/*
 * Builds HiltViewModelFactory instances for an activity or a fragment. Each path fetches an entry
 * point from its host through EntryPoints, reads a bundle of class names and a component builder
 * from it, and combines those with the caller's delegate factory, which must not be null.
 */
package hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;
import java.util.Set;

public final class ViewModelFactories {

    public interface FragmentFactoryEntryPoint {
        FactoryBundle getFactoryComponent();
    }

    public interface ActivityFactoryEntryPoint {
        FactoryBundle getFactoryComponent();
    }

    /**
     * Pairs the set of class names routed to the saved-state factory with the component builder
     * that factory is built from.
     */
    public static final class FactoryBundle {
        public final Set<String> classNames;
        public final ViewModelComponentBuilder stateRegistry;

        /**
         * The set parameter is raw, so element types are not checked when the bundle is made.
         */
        public FactoryBundle(Set classNames, ViewModelComponentBuilder stateRegistry) {
            this.classNames = classNames;
            this.stateRegistry = stateRegistry;
        }
    }

    public static HiltViewModelFactory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        ActivityFactoryEntryPoint entryPoint = EntryPoints.get(activity, ActivityFactoryEntryPoint.class);
        FactoryBundle bundle = entryPoint.getFactoryComponent();
        // requireNonNull throws NullPointerException on a null delegate here, when the factory is
        // made, rather than at the first create call.
        return new HiltViewModelFactory(bundle.classNames, Objects.requireNonNull(delegateFactory), bundle.stateRegistry);
    }

    public static HiltViewModelFactory createForFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        FragmentFactoryEntryPoint entryPoint = EntryPoints.get(fragment, FragmentFactoryEntryPoint.class);
        FactoryBundle bundle = entryPoint.getFactoryComponent();
        return new HiltViewModelFactory(bundle.classNames, Objects.requireNonNull(delegateFactory), bundle.stateRegistry);
    }
}
