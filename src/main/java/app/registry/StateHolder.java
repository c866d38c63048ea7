/*
 * Pairs two untyped values: the constructors store a tracking controller alone, a repository with
 * a scheduler provider, any two given objects, or a new AtomicReference with a new CompactMap.
 */
package app.registry;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

import collection.CompactMap;

import app.messagecenter.AirshipRepository;
import app.scheduling.SchedulerProvider;
import app.tracking.TrackingController;

/**
 * Holds a fixed first value and a replaceable second value.
 */
public final class StateHolder {
    public final Object primary;
    /**
     * Not final so that it can be replaced; the one-argument constructor leaves it null.
     */
    public Object secondary;

    public StateHolder(TrackingController tracker) {
        // The Kotlin null check throws before anything is stored when the argument is null.
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        primary = tracker;
    }

    public StateHolder(AirshipRepository airshipRepository,
                       SchedulerProvider schedulerProvider){
        Intrinsics.checkNotNullParameter(airshipRepository, "airshipRepository");
        Intrinsics.checkNotNullParameter(schedulerProvider,"schedulerProvider");
        primary = airshipRepository;
        secondary = schedulerProvider;
    }

    /**
     * Accepts null in either slot, unlike the typed constructors.
     */
    public StateHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public StateHolder() {
        // The reference starts out holding null.
        this.primary = new AtomicReference<>();
        this.secondary = new CompactMap<>();
    }
}
