package app.modules;

import java.time.LocalDate;

import app.time.DateProvider;

/**
 * Module objects that the shrinker merged into one class, told apart by an int kind. The activity
 * component builder creates one per activity component.
 */
public final class SharedModule implements DateProvider {

    public final int kind;

    public SharedModule(int kind) {
        this.kind = kind;
    }

    // part: readings
    /**
     * Kind 16 is the date provider of the add-reading screen (ActivityComponent
     * .injectAddMeterReadingActivity) and of the invoicing state: today in the device's zone.
     */
    @Override
    public LocalDate today() {
        return LocalDate.now();
    }
}
