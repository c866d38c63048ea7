/*
 * Immutable holder for the user data repository and scheduler provider that DataStreamFactory
 * reads when building its chain.
 */
package app.pipeline;

import app.scheduling.SchedulerProvider;
import app.userdata.UserDataRepository;

public final class StreamDependencies {
    public final UserDataRepository dataSource;

    public final SchedulerProvider schedulers;

    public StreamDependencies(UserDataRepository userDataRepository, SchedulerProvider schedulerProvider) {
        this.dataSource = userDataRepository;
        this.schedulers = schedulerProvider;
    }
}
