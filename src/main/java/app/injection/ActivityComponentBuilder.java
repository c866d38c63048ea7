package app.injection;

import android.app.Activity;

import app.modules.SharedModule;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity. It carries the app and activity-retained components and
 * takes the activity before build().
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {

    public final AppComponentImpl singletonComponent;
    public final ServiceComponent serviceComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponentImpl singletonComponent, ServiceComponent serviceComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * The activity's modules carry no state; a new instance of each is made for every component.
     */
    @Override
    public final ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponent(singletonComponent, serviceComponent, new com.bumptech.glide.manager.b_2(9),
                new SharedModule(1), new com.bumptech.glide.manager.b_2(10), new com.bumptech.glide.manager.b_2(11),
                activity);
    }
}
