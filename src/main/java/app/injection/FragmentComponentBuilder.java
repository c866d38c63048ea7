/*
 * Collects one Fragment and then creates a FragmentComponent bound to the app, service and
 * activity components given at construction. fragment() must be called before build(). build()
 * checks that the fragment was set, then passes the three components, nine newly made modules and
 * the fragment to the FragmentComponent constructor.
 */
package app.injection;

import androidx.fragment.app.Fragment;

import app.mapper.ApiResponseMapper;
import coroutines.ByteBufferFileEncoder;
import dagger.internal.Preconditions;
import modules.PresenterModule;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponentImpl singletonComponent;
    public final ServiceComponent serviceComponent;
    public final ActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentComponentBuilder(AppComponentImpl singletonComponent, ServiceComponent serviceComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.serviceComponent = serviceComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so null is
        // never stored; the builder is returned for chaining.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * The fragment's modules carry no state; a new instance of each is made for every component,
     * in the order of the FragmentComponent constructor.
     */
    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException when fragment() was never called. Nothing is cleared after
        // building, so calling build() again yields a second component for the same fragment.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponent(singletonComponent, serviceComponent, activityComponent,
                new PresenterModule(1), new PresenterModule(2), new ByteBufferFileEncoder(1),
                new ByteBufferFileEncoder(2), new ByteBufferFileEncoder(4), new PresenterModule(3),
                new ApiResponseMapper(1), new ByteBufferFileEncoder(5), new ByteBufferFileEncoder(6), fragment);
    }
}
