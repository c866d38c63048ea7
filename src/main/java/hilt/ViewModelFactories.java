package hilt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0_2;

import prisavia.ViewModelScopeBuilderImpl;

import support.CostCircleLegendItemStyleable;

import viewmodel.ViewModelScopeBuilder;

import java.util.Objects;
import java.util.Set;

/**
 * Builds a HiltViewModelFactory from the entry point of an activity's or fragment's component.
 */
public final class ViewModelFactories {

    public interface FragmentFactoryEntryPoint {
        FactoryBundle getFactoryComponent();
    }

    public interface ActivityFactoryEntryPoint {
        FactoryBundle getFactoryComponent();
    }

    /**
     * Pairs the class names that go to the saved-state factory with the registry that factory is
     * built from.
     */
    public static final class FactoryBundle {
        public final Set<String> classNames;
        public final ViewModelScopeBuilder stateRegistry;

        public FactoryBundle(Set classNames, ViewModelScopeBuilderImpl stateRegistry) {
            this.classNames = classNames;
            this.stateRegistry = stateRegistry;
        }
    }

    public static HiltViewModelFactory createForActivity(ComponentActivity activity, l0_2.b_2 delegateFactory) {
        ActivityFactoryEntryPoint entryPoint = (ActivityFactoryEntryPoint) CostCircleLegendItemStyleable.getEntryPoint(
                ActivityFactoryEntryPoint.class, activity);
        FactoryBundle bundle = entryPoint.getFactoryComponent();
        // A null delegate fails here with NullPointerException rather than later, when a model is
        // requested.
        return new HiltViewModelFactory(bundle.classNames, Objects.requireNonNull(delegateFactory), bundle.stateRegistry);
    }

    public static HiltViewModelFactory createForFragment(Fragment fragment, l0_2.b_2 delegateFactory) {
        FragmentFactoryEntryPoint entryPoint = (FragmentFactoryEntryPoint) CostCircleLegendItemStyleable.getEntryPoint(
                FragmentFactoryEntryPoint.class, fragment);
        FactoryBundle bundle = entryPoint.getFactoryComponent();
        return new HiltViewModelFactory(bundle.classNames, Objects.requireNonNull(delegateFactory), bundle.stateRegistry);
    }
}
