package time;

import extramodule.ExtraModule;

import java.time.Clock;

/**
 * The clock binding of the app component: the system clock in the device's zone. The module
 * carries no state; like the other modules it is checked before the binding is built.
 */
public final class ClockModule {

    private ClockModule() {
    }

    public static Clock provideClock(ExtraModule module) {
        module.getClass();
        return Clock.systemDefaultZone();
    }
}
