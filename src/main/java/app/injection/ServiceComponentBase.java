package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component as Hilt's managers see it: the retained manager keeps one per
 * activity across configuration changes, asks it for the retained lifecycle when that activity is
 * finished, and the activity manager asks it for a builder of the activity component.
 */
public abstract class ServiceComponentBase implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public abstract ActivityRetainedLifecycle provideConfig();

    public abstract ActivityComponentBuilder createSubcomponent();

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return createSubcomponent();
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return provideConfig();
    }
}
